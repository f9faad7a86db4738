package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.AreaMoudel;
import com.rennemex.dtbib.model.BankMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 描述:实名接口
 */
public interface RealNameService {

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
     * 获取所有省市
     *
     * @param parLelNo
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getOrganizationList")
    Observable<ResponseDataWrapper<List<AreaMoudel>>> getProviceOrCity(@Field("parentNo") String parLelNo);

    /**
     * 实名认证
     *
     * @param body
     * @return
     */
    @Multipart
    @POST("agentmobile/dtb/commitAuthenticationRealName2")
    Observable<ResponseDataWrapper> realName(@Part List<MultipartBody.Part> body);


}
