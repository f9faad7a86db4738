/*
 * Request object holding only a loginKey and a sign string; both setters store the value as given,
 * and unset fields stay null.
 */
package com.rennemex.dtbib.models.myaccount.network.reqmodel;

public class ReqCashModel{
    private String loginKey;
    private String sign;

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
