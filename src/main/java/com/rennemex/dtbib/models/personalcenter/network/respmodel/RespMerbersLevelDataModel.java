package com.rennemex.dtbib.models.personalcenter.network.respmodel;

/**
 * 会员等级信息（RespMembersDataModel.data）
 */
public class RespMerbersLevelDataModel {
}
