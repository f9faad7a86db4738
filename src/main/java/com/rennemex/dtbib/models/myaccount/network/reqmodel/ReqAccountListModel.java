/*
 * Request body of four string fields: loginKey, sign, queryTime and bussinessCode. Each has a
 * plain getter and setter with no validation or default, so an unset field stays null and the
 * format of the time and code values is left to the caller.
 */
package com.rennemex.dtbib.models.myaccount.network.reqmodel;

public class ReqAccountListModel{
    private String loginKey;
    private String sign;
    private String queryTime;
    private String bussinessCode;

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

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getBussinessCode() {
        return bussinessCode;
    }

    public void setBussinessCode(String bussinessCode) {
        this.bussinessCode = bussinessCode;
    }
}
