/*
 * Read-only name and code pair that Gson fills by field name; fields missing from the JSON stay
 * null.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class AreaMoudel {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

}
