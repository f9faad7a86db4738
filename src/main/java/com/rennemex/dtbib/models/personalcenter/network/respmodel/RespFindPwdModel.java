/*
 * Response to the password-reset post sent by UIForgetPwdTwo. That screen treats responseCode "0"
 * as success and otherwise shows showMsg as a toast.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 忘记密码:重置登录密码
 */


public class RespFindPwdModel extends BaseResponseModel {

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
