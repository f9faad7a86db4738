/*
 * Request object with three string fields, dictTypeId, loginKey and sign, each with a plain getter
 * and setter; nothing is validated, and unset fields remain null.
 */
package com.rennemex.dtbib.models.myaccount.network.reqmodel;

public class ReqMoneyTypeModel {
    private String dictTypeId;
    private String loginKey;
    private String sign;

    public String getDictTypeId() {
        return dictTypeId;
    }

    public void setDictTypeId(String dictTypeId) {
        this.dictTypeId = dictTypeId;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
