/*
 * Adds only a code string to BaseResponseModel, read through getCode.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

/**
 * 上传极光注册ID的返回，"0000" 为成功。
 */
public class RespMessageModel extends BaseResponseModel {

    private String code;

    public String getCode() {
        return code;
    }
}
