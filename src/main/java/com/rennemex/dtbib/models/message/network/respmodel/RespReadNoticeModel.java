/*
 * Holds the code field parsed from the mark-as-read reply, on top of what BaseResponseModel
 * carries.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 标记已读的返回，"0000" 为成功。
 */
public class RespReadNoticeModel extends BaseResponseModel {

    private String code;

    public String getCode() {
        return code;
    }
}
