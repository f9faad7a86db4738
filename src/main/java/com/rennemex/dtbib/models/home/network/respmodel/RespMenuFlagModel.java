/*
 * Exposes its two fields through getters only. The getter for isRealName is named isIsRealName.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

/**
 * 首页菜单 "menu_flag…@#{json}" 中的 json：目标地址及是否需要先实名。
 */
public class RespMenuFlagModel {

    private boolean isRealName;
    private String url;

    public boolean isIsRealName() {
        return isRealName;
    }

    public String getUrl() {
        return url;
    }
}
