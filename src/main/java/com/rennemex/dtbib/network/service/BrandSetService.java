package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:设置品牌服务
 */
public interface BrandSetService {

    /**
     * 设置品牌
     *
     * @param brandCode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/setBrand")
    Observable<ResponseDataWrapper> setBrand(@Field("brandCode") String brandCode);
}
