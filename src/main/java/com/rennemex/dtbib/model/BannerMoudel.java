/*
 * Read-only pair of image and jump URLs that Gson fills by field name; fields missing from the
 * JSON stay null.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class BannerMoudel {
    private String srcUrl;
    private String jumpUrl;

    public String getSrcUrl() {
        return srcUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

}
