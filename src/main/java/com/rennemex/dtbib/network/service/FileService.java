/*
 * Declares streaming GET downloads, one to any URL given at call time and one to the base URL.
 */
package com.rennemex.dtbib.network.service;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 描述:下载文件
 */

public interface FileService {

    @GET
    @Streaming
    Observable<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @GET("")
    @Streaming
    Observable<ResponseBody> downloadFileWithFixedUrl();
}
