/*
 * Response holder that adds three string fields to BaseResponseModel: code, isAllowed and msg.
 * isAllowed is kept as text rather than a boolean, so callers compare its string value. Nothing
 * here parses or checks it.
 */
package com.rennemex.dtbib.models.addcommercial.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class SaveUpChatInfoRespModel extends BaseResponseModel {

    private String code;
    private String isAllowed;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsAllowed() {
        return isAllowed;
    }

    public void setIsAllowed(String isAllowed) {
        this.isAllowed = isAllowed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
