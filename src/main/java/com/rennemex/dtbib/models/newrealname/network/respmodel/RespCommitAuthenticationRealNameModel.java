/*
 * Response holder with a code and a message string. The overridden accessors read and write this
 * class's own private fields, so any caller that reaches these values through the base type gets
 * these copies.
 */
package com.rennemex.dtbib.models.newrealname.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespCommitAuthenticationRealNameModel extends BaseResponseModel {

    @Override
    public String getResponseCode() {
        return responseCode;
    }

    @Override
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String getShowMsg() {
        return showMsg;
    }

    @Override
    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * responseCode : 响应码
     * showMsg : 消息描述
     */

    private String responseCode;
    private String showMsg;


}
