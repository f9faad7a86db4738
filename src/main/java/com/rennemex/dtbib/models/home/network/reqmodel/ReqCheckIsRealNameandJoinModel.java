/*
 * Holds two string values, loginKey and sign, behind plain getters and setters. Both start null
 * and are stored exactly as passed, with no checks.
 */
package com.rennemex.dtbib.models.home.network.reqmodel;

public class ReqCheckIsRealNameandJoinModel {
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
