package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.RefuseMsgMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:拒绝消息
 */
public interface RefuseMsgService {

    /**
     * 获取拒绝消息
     *
     * @param page
     * @param customerStatus
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtbCustomerQuery/customerList")
    Observable<ResponseDataWrapper<List<RefuseMsgMoudel>>> getRefuseMsg(@Field("page") String page, @Field("customerStatus") String customerStatus);
}
