/*
 * Response to a join-alliance request, adding a code, an isAllowed flag and a message to
 * BaseResponseModel. All three are kept as strings, so code and isAllowed are read as text rather
 * than as number or boolean.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 加入联盟
 */

public class RespAllianceModel extends BaseResponseModel {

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
