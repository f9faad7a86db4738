/*
 * Read-only message record that Gson fills; id and createTime are numeric and stay 0 when missing,
 * while missing text fields stay null.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class NewSystemMsgMoudel {
    private int id;
    private String title;
    private String content;
    private long createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

}
