/*
 * Holds one transaction record from a server response. Every field is a string filled by Gson
 * through reflection, and there are no setters, so a field stays null when the response lacks that
 * key. Amounts, fees, card numbers and times are kept as raw text and are not parsed or checked
 * here.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class TransOrderListMoudel {
    private String amount;
    private String bank;
    private String cardType;
    private String createTime;
    private String customerFee;
    private String merchantName;
    private String pan;
    private String paymentId;
    private String status;
    private String trCategory;
    private String transTypeName;

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerFee() {
        return customerFee;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPan() {
        return pan;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getStatus() {
        return status;
    }

    public String getTrCategory() {
        return trCategory;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

}
