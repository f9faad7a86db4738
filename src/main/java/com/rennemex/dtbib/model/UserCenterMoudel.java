/*
 * Holds the user's real-name status as a raw string; nothing here interprets its value.
 */
package com.rennemex.dtbib.model;

/**
 * 我的
 */
public class UserCenterMoudel {
    private String realNamestatus;

    public String getRealNamestatus() {
        return realNamestatus;
    }

    public void setRealNamestatus(String realNamestatus) {
        this.realNamestatus = realNamestatus;
    }
}
