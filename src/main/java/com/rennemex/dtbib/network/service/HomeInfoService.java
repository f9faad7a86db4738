package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.BannerMoudel;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.model.Function;
import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:首页信息相关的接口
 */
public interface HomeInfoService {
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
     * 获取banner
     *
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/adv/getAdv")
    Observable<ResponseDataWrapper<List<BannerMoudel>>> getAdv(@Field("appType") String appType);

    /**
     * 获取功能列表
     *
     * @param appType
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/app/getMenuList")
    Observable<ResponseDataWrapper<List<Function>>> getMenuList(@Field("appType") String appType);


    /**
     * 获取品牌列表
     *
     * @param mode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/getBrandList")
    Observable<ResponseDataWrapper<List<BrandMoudel>>> getBrand(@Field("mode") String mode);

    /**
     * 站内设置品牌
     *
     * @param brandCode
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/setBrand")
    Observable<ResponseDataWrapper> setBrand(@Field("brandCode") String brandCode);
}
