/*
 * Describes one backlog item with three private strings behind plain accessors. backlogCount is
 * kept as text, so a caller that needs a number must parse it and also handle the percentage form.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

public class RespMainInfoBacklogModel {
    /*待办事项内容*/
    private String backlogContent;
    /*待办事项所包含的数量或百分比*/
    private String backlogCount;
    /*待办事项点击是要转向的链接地址或者URI*/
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
