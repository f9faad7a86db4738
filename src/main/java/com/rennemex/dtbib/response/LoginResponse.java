/*
 * Filled by Gson from the loginKey and userType keys of a login reply; it has no setters, so it is
 * read-only after parsing.
 */
package com.rennemex.dtbib.response;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class LoginResponse {
    private String loginKey;
    private String userType;

    public String getLoginKey() {
        return loginKey;
    }

    public String getUserType() {
        return userType;
    }

}
