/*
 * Read-only bank record that Gson fills through the private fields, with getters only; fields
 * missing from the JSON stay null.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class BankMoudel {
    private String bankCode;
    private String bankName;
    private String cardType;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

}
