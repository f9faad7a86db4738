/*
 * Wraps a response code, a display message and a RespMainInfoContentModel through plain accessors
 * on BaseResponseModel. Reading the backlog or the switches goes through getContent, which is null
 * until content is set.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespMainInfoModel extends BaseResponseModel {
    /*响应码*/
    private String responseCode;
    /*响应描述*/
    private String showMsg;
    /*响应内容*/
    private RespMainInfoContentModel content;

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

    public RespMainInfoContentModel getContent() {
        return content;
    }

    public void setContent(RespMainInfoContentModel content) {
        this.content = content;
    }
}
