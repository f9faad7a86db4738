/*
 * Adds its own code string and a list of message rows to BaseResponseModel, both exposed through
 * getters only.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

import java.util.List;

/**
 * 个人消息列表的一页，"0000" 为成功。
 */
public class RespFindAllMessageInfoModel extends BaseResponseModel {

    private String code;
    private List<RespFindAllMessageInfoDataModel> data;

    public String getCode() {
        return code;
    }

    public List<RespFindAllMessageInfoDataModel> getData() {
        return data;
    }
}
