/*
 * Holds code, isAllowed and msg strings plus a RealNameAndJoinStatus in data, through plain
 * accessors on top of BaseResponseModel. isAllowed is text, so "1" and "0" must be compared as
 * strings.
 */
package com.rennemex.dtbib.models.home.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RealNameAndJoinResult extends BaseResponseModel {
    private String code;
    private String isAllowed;//是否控制  1：控制，对应有接口限制 0：不控制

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

    public RealNameAndJoinStatus getData() {
        return data;
    }

    public void setData(RealNameAndJoinStatus data) {
        this.data = data;
    }

    /**
     * msg and data are declared after their accessors, which does not affect access. Both stay
     * null until set.
     */
    private String msg;
    private RealNameAndJoinStatus data;
}
