/*
 * Declares a form-encoded POST to mes/res/update. Retrofit sends the four arguments as the osType,
 * resName, pageVer and appVer fields and emits the wrapped UpdateVersionModel reply as an
 * Observable.
 */
package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.UpdateVersionModel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdateVersionService {
    @FormUrlEncoded
    @POST("mes/res/update")
    Observable<ResponseDataWrapper<UpdateVersionModel>> getUpdateVersion(@Field("osType") String osType, @Field("resName") String resName, @Field("pageVer") String pageVer, @Field("appVer") String appVer);
}
