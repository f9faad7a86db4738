/*
 * Same shape as the message list page, but its rows are RespNoticeListDataModel, which inherits
 * every field of the message row.
 */
package com.rennemex.dtbib.models.message.network.respmodel;

import com.rennemex.dtbib.bases.network.respmodel.BaseResponseModel;

import java.util.List;

/**
 * 公告列表的一页，"0000" 为成功。
 */
public class RespNoticeListModel extends BaseResponseModel {

    private String code;
    private List<RespNoticeListDataModel> data;

    public String getCode() {
        return code;
    }

    public List<RespNoticeListDataModel> getData() {
        return data;
    }
}
