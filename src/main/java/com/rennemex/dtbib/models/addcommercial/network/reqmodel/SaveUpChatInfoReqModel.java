/*
 * Plain request body with five string fields, read and written through getters and setters: a
 * login key, a customer number, a customer string, a licence number and a sign value. Nothing here
 * checks, derives or fills any field; callers set each one before the request is sent.
 */
package com.rennemex.dtbib.models.addcommercial.network.reqmodel;

public class SaveUpChatInfoReqModel {

    private String loginKey;
    private String customerNo;
    private String uChatCustomerStr;
    private String licenseNo;
    private String sign;

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }


    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getuChatCustomerStr() {
        return uChatCustomerStr;
    }

    public void setuChatCustomerStr(String uChatCustomerStr) {
        this.uChatCustomerStr = uChatCustomerStr;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
