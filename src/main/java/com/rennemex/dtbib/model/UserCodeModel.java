/*
 * Holds an agent's number and name as strings; a key absent from the response leaves its field
 * null.
 */
package com.rennemex.dtbib.model;

/**
 * 接口数据（Gson 按字段名解析）。
 */
public class UserCodeModel {
    private String agentNo;
    private String agentName;

    public String getAgentNo() {
        return agentNo;
    }

    public String getAgentName() {
        return agentName;
    }

}
