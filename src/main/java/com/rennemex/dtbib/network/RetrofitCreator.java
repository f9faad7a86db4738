/*
 * Builds and hands out a Retrofit instance wired to the shared OkHttp client, a custom Gson
 * converter and the RxJava call adapter. The Retrofit lives in a static field that the private
 * constructor sets, so each new RetrofitCreator replaces it for every holder, and getService
 * always builds from the most recently created one. Both factory methods reuse the cached creator
 * only when the current Retrofit base URL equals the requested one; otherwise they construct a new
 * creator.
 */
package com.rennemex.dtbib.network;

import android.content.Context;
import android.text.TextUtils;

import com.rennemex.dtbib.AppConfig;
import com.rennemex.dtbib.network.converter.gson.CustomGsonConverterFactory;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitCreator {

	private static Retrofit retrofit;
	private static RetrofitCreator retrofitCreator;
	private static WeakReference<Context> contextWeakReference;
	/**
	 * An empty or null url never counts as a match, so it always reaches the constructor, where
	 * Retrofit's baseUrl check handles it.
	 */
	public static RetrofitCreator getDefaultRetrofitCreator(String url) {
		if (retrofit != null) {
			if (!TextUtils.isEmpty(url) && url.equals(retrofit.baseUrl().toString())){
				if (retrofitCreator == null) {
					synchronized (RetrofitCreator.class) {
						if (retrofitCreator == null) {
							retrofitCreator = new RetrofitCreator(url);
						}
					}
				}
			} else {
				retrofitCreator = new RetrofitCreator(url);
			}
		} else {
			retrofitCreator = new RetrofitCreator(url);
		}

		return retrofitCreator;
	}

	public static RetrofitCreator getDefaultRetrofitCreator() {
		if (retrofit != null) {
			if (AppConfig.FRONT_ENDPOINT.equals(retrofit.baseUrl().toString())){
				if (retrofitCreator == null) {
					synchronized (RetrofitCreator.class) {
						if (retrofitCreator == null) {
							retrofitCreator = new RetrofitCreator(AppConfig.FRONT_ENDPOINT);
						}
					}
				}
			} else {
				retrofitCreator = new RetrofitCreator(AppConfig.FRONT_ENDPOINT);
			}
		} else {
			retrofitCreator = new RetrofitCreator(AppConfig.FRONT_ENDPOINT);
		}

		return retrofitCreator;
	}

	private RetrofitCreator(String url) {
		OkHttpClient okHttpClient = OkHttp3Creator.instance().getOkHttp3Client();
		retrofit = new Retrofit.Builder()
				.baseUrl(url)
				.addConverterFactory(CustomGsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.client(okHttpClient)
				.build();
	}

	public <T> T getService(Class<T> tClass) {
		return retrofit.create(tClass);
	}
}
