/*
 * Read-only record that Gson fills, with getters only. Every field is a String, so values such as
 * isEdit and lastUpdateTime are kept as the text that was sent, and a field missing from the JSON
 * reads as null.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class RefuseMsgMoudel {
    private String customerNo;
    private String customerType;
    private String isEdit;
    private String lastUpdateTime;
    private String rejectReason;
    private String settleType;
    private String shortName;

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getIsEdit() {
        return isEdit;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getShortName() {
        return shortName;
    }

}
