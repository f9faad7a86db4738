/*
 * Response wrapper extending BaseResponseModel with code, isAllowed and msg strings plus a
 * RespCashCostDataModel payload in data. isAllowed is a string rather than a boolean, so callers
 * compare its text; data may be null if never set, so check it before reading remainAccount or
 * cutAccount.
 */
package com.rennemex.dtbib.models.myaccount.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

public class RespCashCostModel extends BaseResponseModel {
    private String code;
    private String isAllowed;
    private String msg;
    private RespCashCostDataModel data;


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

    public RespCashCostDataModel getData() {
        return data;
    }

    public void setData(RespCashCostDataModel data) {
        this.data = data;
    }
}
