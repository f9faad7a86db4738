package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.NewSystemMsgMoudel;
import com.rennemex.dtbib.model.SystemMsgMoudel;
import com.rennemex.dtbib.model.SystermMsgDetailMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:系统消息服务
 */
public interface SystermMsgService {

    /**
     * 获取系统消息
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtbMessage/findAllAppMessageInfo")
    Observable<ResponseDataWrapper<List<SystemMsgMoudel>>> getSystermMsg(@Field("currentPage") String page);

    /**
     * 获取公告列表
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getAllBulletin")
    Observable<ResponseDataWrapper<List<NewSystemMsgMoudel>>> getSystermMsgNew(@Field("currentPage") String page);

    /**
     * 获取系统消息详情
     *
     * @param nessageId
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtbMessage/findAppMessageInfoDetail")
    Observable<ResponseDataWrapper<SystermMsgDetailMoudel>> getSystermMsgDeail(@Field("messageId") String nessageId);

}
