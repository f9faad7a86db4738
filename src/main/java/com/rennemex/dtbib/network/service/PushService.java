/*
 * Registers a device's push ID, sending device, app and OS type as form fields.
 */
package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:推送服务
 */
public interface PushService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @FormUrlEncoded
    @POST("/iposcloudgate/push/app/register")
    Observable<ResponseDataWrapper> bindUid(@Field("deviceID") String deviceId, @Field("app") String app,
                                            @Field("pushId") String pushId, @Field("osType") String osType);
}
