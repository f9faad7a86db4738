/*
 * Serializable holder of the liveness-check parameters, read and written through plain getters and
 * setters with no checks, so any field may be null; it defines no equals or hashCode.
 */
package com.cytalin.liveness.sample.utils;

import java.io.Serializable;

/**
 * 活体检测参数：来源、登录key、姓名与身份证号（或客户号）、签名，以及身份查询(url1)和人脸比对(url2)地址
 */
public class ParamBean implements Serializable {

    /**
     * Every field is a String, so default Java serialization covers the whole object; adding a
     * field of a non-serializable type would break serialization.
     */
    private String source;
    private String loginKey;
    private String name;
    private String citizenId;
    private String customerNo;
    /**
     * The signature is only stored as given; nothing here computes or checks it.
     */
    private String sign;
    private String url1;
    private String url2;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }
}
