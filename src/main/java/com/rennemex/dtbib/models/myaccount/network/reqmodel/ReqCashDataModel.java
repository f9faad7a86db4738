package com.rennemex.dtbib.models.myaccount.network.reqmodel;

/**
 * Withdrawal request. The amount is a double, while the response models carry amounts as strings,
 * so those values must be parsed before being set here.
 */
public class ReqCashDataModel {
    private String loginKey;
    private String sign;
    private double withdrawAmount;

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

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
