/*
 * Wraps a response code, a display message and a RespAdvertiseDataModel content through plain
 * accessors on top of BaseResponseModel. Nothing is validated, so each getter returns null until
 * its value is set.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespAdvertiseModel extends BaseResponseModel {
    /*响应码*/
    private String responseCode;
    /*响应描述*/
    private String showMsg;
    /*数据body*/
    private RespAdvertiseDataModel content;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public RespAdvertiseDataModel getContent() {
        return content;
    }

    public void setContent(RespAdvertiseDataModel content) {
        this.content = content;
    }
}
