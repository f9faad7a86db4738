/*
 * Response to the domain lookup by phone number. It holds a code, an isAllowed flag and a message
 * as strings, plus the nested data object that carries the domains.
 */
package com.rennemex.dtbib.models.personalcenter.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 根据手机获取三网域名
 */

public class RespGetDomainByPhoneNoModel extends BaseResponseModel {
    private String code;
    private String isAllowed;
    private String msg;

    /**
     * 元数据
     */
    private RespGetDomainByPhoneNoDataModel data;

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

    /**
     * Null until setData is called, so a reader checks it before reaching the domain fields.
     */
    public RespGetDomainByPhoneNoDataModel getData() {
        return data;
    }

    public void setData(RespGetDomainByPhoneNoDataModel data) {
        this.data = data;
    }
}
