/*
 * Response to a request for a verification code. It adds to BaseResponseModel the result code and
 * its matching display message, both as strings.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 获取验证码
 */

public class RespVerificationCodeModel extends BaseResponseModel {

    /**
     * 操作结果
     */
    private String responseCode;

    /**
     * 响应码对应展示内容
     */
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
