package com.rennemex.dtbib.models.message.network.respmodel;

/**
 * 列表中的一条公告，字段与一条个人消息相同。
 */
public class RespNoticeListDataModel extends RespFindAllMessageInfoDataModel {
}
