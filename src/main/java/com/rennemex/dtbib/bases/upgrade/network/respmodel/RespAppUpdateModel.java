/*
 * Response model for the version-check request: on top of BaseResponseModel it carries a response
 * code, a display message and a nested content object. UpdateService reads responseCode first and,
 * when it is "0", reads checkStatus, updatePath and description from content.
 */
package com.rennemex.dtbib.bases.upgrade.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespAppUpdateModel extends BaseResponseModel {


    private String responseCode;
    private String showMsg;
    private RespAppUpdateContentModel content;

    public RespAppUpdateModel() {
    }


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

    public RespAppUpdateContentModel getContent() {
        return content;
    }

    public void setContent(RespAppUpdateContentModel content) {
        this.content = content;
    }

    /**
     * Used in the check-result log line; content is printed through its own toString.
     */
    @Override
    public String toString() {
        return "RespAppUpdateModel{" +
                "responseCode='" + responseCode + '\'' +
                ", showMsg='" + showMsg + '\'' +
                ", content=" + content +
                '}';
    }
}
