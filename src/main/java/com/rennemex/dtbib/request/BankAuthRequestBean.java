/*
 * Carries eight strings with getter and setter pairs: bank code, card, customer, identity, name,
 * phone and vcode values. Gson maps each field by its exact name, so renaming a field changes the
 * key sent. Nothing is initialised, so an unset field stays null, and default Gson leaves null
 * fields out of the JSON.
 */
package com.rennemex.dtbib.request;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class BankAuthRequestBean {
    private String bankCode;
    private String cardNo;
    private String cardType;
    private String customerNo;
    private String idNo;
    private String name;
    private String phoneNo;
    private String vcode;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

}
