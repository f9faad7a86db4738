/*
 * Holds one merchant's basic settings as seven strings with plain getters and setters. Coded
 * values such as shopType and isEdit stay in their raw string form, so callers compare strings
 * like "1" or "2" rather than numbers.
 */
package com.rennemex.dtbib.model;

/**
 * 提升交易额二级代理的信息
 */
public class ImproveAmountMoudel {
    private String shopType;//是否属于实体商户，店内具备刷卡环境 ( 0:未设置  1：实体商户 2:虚拟商户)
    private String customerType;//商户类型 POSD 普通商户  DD平台商户
    private String paymentId;//联行号
    private String shortName;//商户简称
    private String customerNo;//商户编号
    private String isEdit; // 是否可编辑   有门头的实体商户不允许编辑
    private String settleType;//结算渠道

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    /**
     * Returns the raw flag string with no boolean conversion, so callers decide which text means
     * editable.
     */
    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Returns the stored code unchanged. A missing value is null, which is separate from the "0"
     * code for not set.
     */
    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }
}
