/*
 * Response to a feedback submission, adding a responseCode and a showMsg string to
 * BaseResponseModel. It has nothing beyond plain accessors.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespFeedBackModel extends BaseResponseModel {

    private String responseCode;
    private String showMsg;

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
}
