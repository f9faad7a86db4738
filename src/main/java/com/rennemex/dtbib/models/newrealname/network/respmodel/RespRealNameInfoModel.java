/*
 * Response holder for a code, a message and one RespRealNameInfoContentModel. The overridden
 * accessors read and write this class's own private fields, so callers going through the base type
 * see these values.
 */
package com.rennemex.dtbib.models.newrealname.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespRealNameInfoModel extends BaseResponseModel {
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
     * content : 实名信息
     */

    private String responseCode;
    private String showMsg;
    /**
     * Null until set; callers need to check it before reading the nested fields.
     */
    private RespRealNameInfoContentModel content;


    public RespRealNameInfoContentModel getContent() {
        return content;
    }

    public void setContent(RespRealNameInfoContentModel content) {
        this.content = content;
    }
}
