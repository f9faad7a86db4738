/*
 * Parsed reply for the entry-type dictionary: a status code plus the dictId/dictName pairs that
 * the account list adapter and the filter dialog take.
 */
package com.rennemex.dtbib.models.myaccount.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

import java.util.List;

/**
 * The account entry types, "0000" for success.
 */
public class RespMoneyTypeModel extends BaseResponseModel {

    private String code;
    private List<RespMoneyTypeDataModel> data;

    public String getCode() {
        return code;
    }

    public List<RespMoneyTypeDataModel> getData() {
        return data;
    }
}
