package com.rennemex.dtbib.models.myaccount.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * Answer to a withdrawal submission, "0000" when it was recorded.
 */
public class RespCashCostIsOkModel extends BaseResponseModel {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
