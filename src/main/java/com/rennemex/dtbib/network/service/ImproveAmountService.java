package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.BankAuthMerchantMoudel;
import com.rennemex.dtbib.model.ImproveAmountMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:提升额度
 */
public interface ImproveAmountService {

    /**
     * 获取商户基本信息
     *
     * @param customerNo
     * @param phoneNo
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtb/getBaseInfo")
    Observable<ResponseDataWrapper<BankAuthMerchantMoudel>> getMerchantInfo(@Field("customerNo") String customerNo, @Field("phoneNo") String phoneNo);

    /**
     * 获取商户列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtb/transCustomerList")
    Observable<ResponseDataWrapper<List<ImproveAmountMoudel>>> getMerchantList(@FieldMap Map<String, String> map);
}
