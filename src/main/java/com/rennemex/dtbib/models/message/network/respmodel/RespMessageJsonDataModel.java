/*
 * Holds three string fields with getters only. Nothing here checks that type is one of the listed
 * values.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

/**
 * 推送 extras 里 redirectParams 的内容：type 为 nodata/native/h5/link，redirect 为列表名或网址。
 */
public class RespMessageJsonDataModel {

    private String type;
    private String redirect;
    private String title;

    public String getType() {
        return type;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getTitle() {
        return title;
    }
}
