/*
 * Lazily builds one OkHttpClient and hands out that same instance to every caller of instance().
 * The interceptor and the 30-second connect and read timeouts therefore apply to all requests that
 * use it.
 */
package com.rennemex.dtbib.network;

import com.rennemex.dtbib.network.interceptor.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient，带 RequestInterceptor（加 phoneMAC、loginKey、签名）。
 */
public class OkHttp3Creator {
    private static OkHttp3Creator instance;
    private final OkHttpClient client;

    private OkHttp3Creator() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .build();
    }

    /**
     * synchronized, so two threads racing on first use cannot build two clients.
     */
    public static synchronized OkHttp3Creator instance() {
        if (instance == null) {
            instance = new OkHttp3Creator();
        }
        return instance;
    }

    public OkHttpClient getOkHttp3Client() {
        return client;
    }
}
