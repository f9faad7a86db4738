/*
 * Carries the filter and paging conditions for a transaction order list: status, card type, amount
 * range, level, time range, payment id, a free-text param, brand, transaction status, type, class
 * and category, and page number. Callers set only the conditions they need. Clear() resets the
 * whole filter in one call.
 */
package com.rennemex.dtbib.request;

/**
 * 接口数据（Gson 按字段名解析）。空串表示“全部”（各筛选项都这样置），表单里不能有 null 值。
 */
public class TransOrderRequestBean {
    /**
     * status and paymentId have getters but no setter. Within this class they only ever hold "",
     * both initially and after Clear().
     */
    private String status = "";
    private String cardType = "";
    /**
     * The amount bounds are plain strings with no parsing or check here. A minimum above the
     * maximum is passed through unchanged.
     */
    private String minAmount = "";
    private String maxAmount = "";
    private String level = "";
    private String startTime = "";
    private String endTime = "";
    private String paymentId = "";
    private String param = "";
    private String brandCode = "";
    private String tranStatus = "";
    private String tranType = "";
    /**
     * pageNo also starts empty rather than holding a number. Clear() empties it too, so a caller
     * that resumes paging after a reset must set it again.
     */
    private String pageNo = "";
    private String transClass = "";
    private String trCategory = "";

    public String getStatus() {
        return status;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Like every setter here, it stores null unchanged. Callers should pass "" to mean all.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getTranStatus() {
        return tranStatus;
    }

    public void setTranStatus(String tranStatus) {
        this.tranStatus = tranStatus;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTransClass() {
        return transClass;
    }

    public void setTransClass(String transClass) {
        this.transClass = transClass;
    }

    public String getTrCategory() {
        return trCategory;
    }

    public void setTrCategory(String trCategory) {
        this.trCategory = trCategory;
    }

    /** 清空全部条件 */
    public void Clear() {
        status = "";
        cardType = "";
        minAmount = "";
        maxAmount = "";
        level = "";
        startTime = "";
        endTime = "";
        paymentId = "";
        param = "";
        brandCode = "";
        tranStatus = "";
        tranType = "";
        pageNo = "";
        transClass = "";
        trCategory = "";
    }
}
