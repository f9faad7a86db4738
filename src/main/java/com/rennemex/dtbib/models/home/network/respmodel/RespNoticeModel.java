/*
 * Carries a response code, a message and a list of RespNoticeContentModel entries through plain
 * accessors. It also implements Serializable on top of BaseResponseModel.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class RespNoticeModel extends BaseResponseModel implements Serializable {


    private String responseCode;
    private String showMsg;

    /**
     * Null until set. The setter keeps the given list reference rather than copying it.
     */
    private List<RespNoticeContentModel> content;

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

    public List<RespNoticeContentModel> getContent() {
        return content;
    }

    public void setContent(List<RespNoticeContentModel> content) {
        this.content = content;
    }

}
