package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:修改密码
 */
public interface ChangePwdService {
    /**
     * 修改密码
     *
     * @param password
     * @param newPwd
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/changePassword")
    Observable<ResponseDataWrapper> changePwd(@Field("password") String password, @Field("newPassword") String newPwd);

}
