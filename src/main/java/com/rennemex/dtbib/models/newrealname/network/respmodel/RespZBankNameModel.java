/*
 * Response holder for a code, a message and a list of RespZBankNameContentModel entries. Its
 * accessors work on this class's own private fields, and the list is stored and returned as the
 * same object.
 */
package com.rennemex.dtbib.models.newrealname.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

import java.util.List;

public class RespZBankNameModel extends BaseResponseModel {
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
     * content : 支行列表
     */

    private String responseCode;
    private String showMsg;

    public List<RespZBankNameContentModel> getContent() {
        return content;
    }

    public void setContent(List<RespZBankNameContentModel> content) {
        this.content = content;
    }

    /**
     * Declared after its accessors; the order has no effect in Java. The value is null until
     * setContent is called.
     */
    private List<RespZBankNameContentModel> content;


}
