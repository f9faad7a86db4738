/*
 * Pairs the reply's status code with its single RespMyAccountModelData payload, and extends
 * BaseResponseModel.
 */
package com.rennemex.dtbib.models.myaccount.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * The account overview with its entries, "0000" for success.
 */
public class RespMyAccountModel extends BaseResponseModel {

    private String code;
    private RespMyAccountModelData data;

    public String getCode() {
        return code;
    }

    public RespMyAccountModelData getData() {
        return data;
    }
}
