package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:开户支行服务
 */
public interface SubBankService {
    /**
     * 获取开户支行
     *
     * @param bankCode
     * @param bankName
     * @param areaCode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getBranchBank")
    Observable<ResponseDataWrapper<Object>> getSubBank(@Field("bankCode") String bankCode, @Field("bankName") String bankName, @Field("areaCode") String areaCode);

}
