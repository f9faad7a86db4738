/*
 * One message row from a list page. Only isRead can be changed after parsing, for example to mark
 * a row read. RespNoticeListDataModel extends it, so notice rows share these fields and that
 * setter.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

/**
 * 列表中的一条个人消息。isRead 为 "Y" 已读、"N" 未读。
 */
public class RespFindAllMessageInfoDataModel {

    private String id;
    private String title;
    private String briefContent;
    private String createTime;
    private String isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBriefContent() {
        return briefContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
