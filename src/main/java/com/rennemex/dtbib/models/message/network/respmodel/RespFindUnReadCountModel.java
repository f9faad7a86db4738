/*
 * Adds one RespFindUnReadCountDataModel, held in data, to BaseResponseModel; it is readable only
 * through getData.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 未读消息数和未读公告数的返回。
 */
public class RespFindUnReadCountModel extends BaseResponseModel {

    private RespFindUnReadCountDataModel data;

    public RespFindUnReadCountDataModel getData() {
        return data;
    }
}
