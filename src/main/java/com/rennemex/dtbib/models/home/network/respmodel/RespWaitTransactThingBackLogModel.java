/*
 * One backlog entry with content, count and link strings behind plain accessors. It has the same
 * shape as RespMainInfoBacklogModel but is a separate type, so one cannot be assigned to the
 * other.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

public class RespWaitTransactThingBackLogModel {
    private String backlogContent;
    /*代办事项所包含的数量或百分比*/
    private String backlogCount;
    /*待办事项对应的跳转地址*/
    private String backlogUrl;

    public String getBacklogContent() {
        return backlogContent;
    }

    public void setBacklogContent(String backlogContent) {
        this.backlogContent = backlogContent;
    }

    public String getBacklogCount() {
        return backlogCount;
    }

    public void setBacklogCount(String backlogCount) {
        this.backlogCount = backlogCount;
    }

    public String getBacklogUrl() {
        return backlogUrl;
    }

    public void setBacklogUrl(String backlogUrl) {
        this.backlogUrl = backlogUrl;
    }
}
