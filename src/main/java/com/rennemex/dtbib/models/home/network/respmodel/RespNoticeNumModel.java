/*
 * Wraps a response code, a message and a RespNoticeNumContentModel holding the three counts, via
 * plain accessors on BaseResponseModel. getContent returns null until content is set, so check it
 * before reading the counts.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespNoticeNumModel extends BaseResponseModel {

    private String responseCode;
    private String showMsg;
    private RespNoticeNumContentModel content;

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

    public RespNoticeNumContentModel getContent() {
        return content;
    }

    public void setContent(RespNoticeNumContentModel content) {
        this.content = content;
    }
}
