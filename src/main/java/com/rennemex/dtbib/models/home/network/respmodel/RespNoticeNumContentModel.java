/*
 * Holds three counts as strings: totalCount, noticeCount and waitTransactThingCount. Nothing here
 * computes totalCount from the other two, so whatever value is set is returned as is. Any numeric
 * use needs parsing.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

public class RespNoticeNumContentModel {

    private String totalCount;
    private String noticeCount;
    private String waitTransactThingCount;

    public String getWaitTransactThingCount() {
        return waitTransactThingCount;
    }

    public void setWaitTransactThingCount(String waitTransactThingCount) {
        this.waitTransactThingCount = waitTransactThingCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(String noticeCount) {
        this.noticeCount = noticeCount;
    }
}
