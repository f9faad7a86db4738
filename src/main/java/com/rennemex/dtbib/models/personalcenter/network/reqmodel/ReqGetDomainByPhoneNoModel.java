/*
 * Request body that asks for domains by merchant phone number, together with the target
 * environment and a sign. It only holds strings and sets no values itself.
 */
package com.rennemex.dtbib.models.personalcenter.network.reqmodel;

/**
 * 根据手机获取三网域名
 */


public class ReqGetDomainByPhoneNoModel {

    private String phoneNo;//商户手机号
    private String environment;//环境
    private String sign;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
