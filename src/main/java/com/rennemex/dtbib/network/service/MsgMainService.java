package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.MainMsgMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:消息数量服务
 */
public interface MsgMainService {

    /**
     * 获取公告数量
     *
     * @param lastBulletinId
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/noticeNum")
    Observable<ResponseDataWrapper<MainMsgMoudel>> getMainMsg(@Field("lastBulletinId") String lastBulletinId);
}
