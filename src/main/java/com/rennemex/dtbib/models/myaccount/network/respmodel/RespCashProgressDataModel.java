/*
 * Holds eight string fields for one remittance: bank account number, code and name, creation and
 * last-update dates, remitted amount, bill status and fail reason. Dates, amount and status are
 * all kept as raw text with no parsing or checks, so their format is whatever the setter receives.
 */
package com.rennemex.dtbib.models.myaccount.network.respmodel;

public class RespCashProgressDataModel {
    private String bankAccountNo;
    private String bankCode;
    private String bankName;
    private String createDate;
    /**
     * failReason is stored independently of remitBillStatus; nothing here ties its presence or
     * absence to any particular status.
     */
    private String failReason;
    private String lastUpdateDate;
    private String remitAmount;
    /**
     * The status is a free string, and no set of allowed values is defined in this class, so any
     * comparison against it happens in calling code.
     */
    private String remitBillStatus;

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRemitAmount() {
        return remitAmount;
    }

    public void setRemitAmount(String remitAmount) {
        this.remitAmount = remitAmount;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getRemitBillStatus() {
        return remitBillStatus;
    }

    public void setRemitBillStatus(String remitBillStatus) {
        this.remitBillStatus = remitBillStatus;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
