package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.response.LoginResponse;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:登录相关的接口
 */
public interface LoginService {

    /**
     * login
     *
     * @param phoneNo
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/login")
    Observable<ResponseDataWrapper<LoginResponse>> login(@Field("mobile") String phoneNo, @Field("password") String password);

    /**
     * 获取商户信息
     *
     * @param phoneNo
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/homepageInfo")
    Observable<ResponseDataWrapper<UserCenterMoudel>> getUserInfo(@Field("phoneNo") String phoneNo);

    /**
     * 获取品牌列表
     *
     * @param AA
     * @param mode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getBrandList")
    Observable<ResponseDataWrapper<List<BrandMoudel>>> getBrand(@Field("AA") String AA, @Field("mode") String mode);

}
