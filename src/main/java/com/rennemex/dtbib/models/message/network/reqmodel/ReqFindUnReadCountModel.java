/*
 * Request body for the unread-count query, holding the login key returned at login and the request
 * sign, each set and read through plain accessors.
 */
package com.rennemex.dtbib.models.message.network.reqmodel;

public class ReqFindUnReadCountModel {
    //     loginKey	登录接口返回
//     sign	签名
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
