/*
 * Member level response with a code, an isAllowed flag and a message as strings, plus a nested
 * RespMerbersLevelDataModel in data.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 会员等级
 */


public class RespMembersDataModel extends BaseResponseModel
{

    private RespMerbersLevelDataModel data;
    private String code;
    private String isAllowed;
    private String msg;
    /**
     * Returns null until setData has been called, as with any unset reference field, so a reader
     * checks it before use.
     */
    public RespMerbersLevelDataModel getData() {
        return data;
    }

    public void setData(RespMerbersLevelDataModel data) {
        this.data = data;
    }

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
