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

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

}
