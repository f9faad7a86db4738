/*
 * Request body for joining the alliance. It carries the session loginKey and a sign value as plain
 * strings with accessors.
 */
package com.rennemex.dtbib.models.personalcenter.network.reqmodel;

/**
 * 加入联盟
 */


public class ReqAllianceModel {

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
