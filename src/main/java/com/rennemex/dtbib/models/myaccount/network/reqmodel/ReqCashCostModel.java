package com.rennemex.dtbib.models.myaccount.network.reqmodel;

/**
 * Withdrawal fee request: the amount the agent wants to withdraw, with the login key and signature.
 */
public class ReqCashCostModel {

    private String loginKey;
    private String sign;
    private float amount;

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
