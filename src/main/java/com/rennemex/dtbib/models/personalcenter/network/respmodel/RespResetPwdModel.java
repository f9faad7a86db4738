/*
 * Response to changing the login password. It holds a result code and a display message, plus
 * content with the new login key and user type, the same content type that RespLoginModel carries.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 修改登录密码
 */

public class RespResetPwdModel extends BaseResponseModel{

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
