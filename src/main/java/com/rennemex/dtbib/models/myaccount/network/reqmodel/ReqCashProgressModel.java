package com.rennemex.dtbib.models.myaccount.network.reqmodel;

/**
 * Withdrawal progress request: the request id of one recorded withdrawal, with the login key and
 * signature.
 */
public class ReqCashProgressModel {

    private String loginKey;
    private String sign;
    private String requestId;

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
