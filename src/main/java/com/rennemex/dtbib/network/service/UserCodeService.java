/*
 * Declares a form-encoded POST to agentmobile/dtb/getAgentInfo. Retrofit sends the argument as the
 * phoneMAC field and emits the wrapped UserCodeModel reply as an Observable.
 */
package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.model.UserCodeModel;
import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserCodeService {

    @FormUrlEncoded
    @POST("agentmobile/dtb/getAgentInfo")
    Observable<ResponseDataWrapper<UserCodeModel>> getUserCode(@Field("phoneMAC") String phoneMac);
}
