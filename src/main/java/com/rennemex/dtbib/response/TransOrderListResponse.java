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

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public java.util.List<com.rennemex.dtbib.model.TransOrderListMoudel> getOrderList() {
        return orderList;
    }

    public void setOrderList(java.util.List<com.rennemex.dtbib.model.TransOrderListMoudel> orderList) {
        this.orderList = orderList;
    }

}
