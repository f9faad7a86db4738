/*
 * Wraps a response code, a message and a RespWaitTransactThingDataModel content via plain
 * accessors on BaseResponseModel. content starts null, so getContent can return null before it is
 * set.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespWaitTransactThingModel extends BaseResponseModel {

    private String responseCode;
    private String showMsg;
    private RespWaitTransactThingDataModel content;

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

    public RespWaitTransactThingDataModel getContent() {
        return content;
    }

    public void setContent(RespWaitTransactThingDataModel content) {
        this.content = content;
    }
}
