package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:找回密码相关的接口
 */
public interface ForgetPwdService {

    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/sendCheckCodeFindPwd")
    Observable<ResponseDataWrapper> getVerificationCode(@Field("mobile") String mobile);


    /**
     * 找回密码
     *
     * @param mobile
     * @param code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/findPassword")
    Observable<ResponseDataWrapper> forgetPwd(@Field("mobile") String mobile, @Field("verificationCode") String code, @Field("password") String password);

}
