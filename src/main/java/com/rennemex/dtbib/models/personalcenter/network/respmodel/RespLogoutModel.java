/*
 * Logout response holding only a result code and its display message as strings, on top of
 * BaseResponseModel.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespLogoutModel extends BaseResponseModel {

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
