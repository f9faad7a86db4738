/*
 * Parsed by Gson from an order list reply: totals as strings plus a list of order entries. The key
 * totalcount is lower-case to match the field name. A missing orderList key leaves the list null.
 */
package com.rennemex.dtbib.response;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class TransOrderListResponse {
    private String totalAmount;
    private String totalcount;
    private String totalFee;
    private java.util.List<com.rennemex.dtbib.model.TransOrderListMoudel> orderList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public java.util.List<com.rennemex.dtbib.model.TransOrderListMoudel> getOrderList() {
        return orderList;
    }

}
