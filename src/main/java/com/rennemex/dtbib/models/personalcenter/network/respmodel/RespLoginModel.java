/*
 * Login response with a result code, a display message and a content object carrying the login key
 * and user type. The content reuses RespResetPwdDataModel, the same type that RespResetPwdModel
 * carries.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 登录
 */

public class RespLoginModel extends BaseResponseModel{

    private String responseCode;
    private String showMsg;
    private RespResetPwdDataModel content;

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

    public RespResetPwdDataModel getContent() {
        return content;
    }

    public void setContent(RespResetPwdDataModel content) {
        this.content = content;
    }
}
