package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:仅仅获取银行卡信息
 */
public interface BankInfoService {
    /**
     * 获取结算卡信息
     *
     * @param cardNo
     * @return
     */
    @FormUrlEncoded
    @POST("alliance-front/dtb/getBankInfo")
    Observable<ResponseDataWrapper<BankMoudel>> getBankInfo(@Field("cardNo") String cardNo);
}
