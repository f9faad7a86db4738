package com.rennemex.dtbib.network.service;

import com.rennemex.dtbib.response.ResponseDataWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述:意见反馈
 */
public interface SuggestionFeedbacService {

    /**
     * 提交意见反馈
     *
     * @param phone
     * @param isAnonymous
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("agentmobile/dtb/submitFeedBack")
    Observable<ResponseDataWrapper> suggestionFeedbac(@Field("phone") String phone, @Field("isAnonymous") String isAnonymous, @Field("content") String content);
}
