/*
 * Response wrapper extending BaseResponseModel that pairs code, isAllowed and msg strings with a
 * RespCashProgressDataModel in data. Nothing links these fields, so code or isAllowed does not
 * guarantee that data is non-null; readers should check data for null before use.
 */
package com.rennemex.dtbib.models.myaccount.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespCashProgressModel extends BaseResponseModel {
    private String code;
    private String isAllowed;
    private String msg;
    private RespCashProgressDataModel data;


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

    public RespCashProgressDataModel getData() {
        return data;
    }

    public void setData(RespCashProgressDataModel data) {
        this.data = data;
    }
}
