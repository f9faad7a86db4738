/*
 * Holds realNamestatus and audiRejectReason strings with plain accessors, plus a private backlog
 * list of RespWaitTransactThingBackLogModel entries. Every field starts null.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import java.util.List;

public class RespWaitTransactThingDataModel {
    private String realNamestatus;
    private String audiRejectReason;

    private List<RespWaitTransactThingBackLogModel> backlog;

    public String getRealNamestatus() {
        return realNamestatus;
    }

    public void setRealNamestatus(String realNamestatus) {
        this.realNamestatus = realNamestatus;
    }

    public String getAudiRejectReason() {
        return audiRejectReason;
    }

    public void setAudiRejectReason(String audiRejectReason) {
        this.audiRejectReason = audiRejectReason;
    }
}
