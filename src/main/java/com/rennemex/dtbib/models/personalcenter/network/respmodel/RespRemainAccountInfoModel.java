/*
 * Response to the member quota request. It holds a result code, a display message, and a content
 * object with the amount and count. content is null until setContent runs, so a reader checks it
 * before use.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 获取会员额度信息
 */

public class RespRemainAccountInfoModel extends BaseResponseModel{
    private String responseCode;
    private String showMsg;
    private RespRemainAccountInfoContentModel content;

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

    public RespRemainAccountInfoContentModel getContent() {
        return content;
    }

    public void setContent(RespRemainAccountInfoContentModel content) {
        this.content = content;
    }
}
