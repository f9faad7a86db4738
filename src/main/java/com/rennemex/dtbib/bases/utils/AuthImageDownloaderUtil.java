/*
 * The base class creates the connection without opening it; this adds the login headers before the
 * image loader connects, then returns the connection.
 */
package com.rennemex.dtbib.bases.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 图片下载：发往本应用服务器的图片请求带上登录信息（loginKey 头与 LOGINKEY cookie），服务器按登录态返回图片
 */
public class AuthImageDownloaderUtil extends BaseImageDownloader {

    public AuthImageDownloaderUtil(Context context) {
        super(context);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection conn = super.createConnection(url, extra);
        String loginKey = APLike.getLoginKey();
        // only the app's own server gets the login key
        if (loginKey != null && loginKey.length() > 0 && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConfig.BASE_URL).getHost())) {
            conn.setRequestProperty("loginKey", loginKey);
            conn.setRequestProperty("Cookie", "LOGINKEY=" + loginKey);
        }
        return conn;
    }
}
