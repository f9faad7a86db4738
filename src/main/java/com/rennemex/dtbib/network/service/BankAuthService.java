package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.model.CustomerLimitMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:银行卡认证服务
 */
public interface BankAuthService {

    /**
     * 银行卡信息校验
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtb/valCardInfo")
    Observable<ResponseDataWrapper> bankAuth(@FieldMap Map<String, String> map);

    /**
     * 获取商户限额
     *
     * @param AA
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtb/customerLimit")
    Observable<ResponseDataWrapper<CustomerLimitMoudel>> customerLimit(@Field("customerNo") String AA);

    /**
     * 获取结算卡信息
     *
     * @param cardNo
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtb/getBankInfo")
    Observable<ResponseDataWrapper<BankMoudel>> getBankInfo(@Field("cardNo") String cardNo);

    /**
     * 获取银行卡预留手机号验证码
     *
     * @param phone
     * @param card
     * @return
     */
    @FormUrlEncoded
    @POST("/alliance-front/dtb/getCardVarifyCode")
    Observable<ResponseDataWrapper> getCardVarifyCode(@Field("phoneNo") String phone, @Field("settleCard") String card);
}
