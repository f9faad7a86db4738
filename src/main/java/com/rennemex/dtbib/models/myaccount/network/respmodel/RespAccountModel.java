package com.rennemex.dtbib.models.myaccount.network.respmodel;

/**
 * One account entry of the account list. A withdrawal carries the requestId and remitPaymentId
 * that its progress page is queried with.
 */
public class RespAccountModel {

    private String remitPaymentId;
    private String requestId;
    private String transTime;
    private String transAmount;
    private String transStatus;
    private String bussinessCode;
    private String symbol;

    public String getRemitPaymentId() {
        return remitPaymentId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public String getBussinessCode() {
        return bussinessCode;
    }

    public String getSymbol() {
        return symbol;
    }
}
