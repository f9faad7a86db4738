/*
 * Declares a form-encoded POST to agentmobile/dtb/homepageInfo. Its single phoneNo field yields
 * the wrapped UserCenterMoudel reply, which Retrofit emits as an Observable.
 */
package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.UserCenterMoudel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserCenterService {
    @FormUrlEncoded
    @POST("agentmobile/dtb/homepageInfo")
    Observable<ResponseDataWrapper<UserCenterMoudel>> getUserInfo(@Field("phoneNo") String phoneNo);
}
