package com.rennemex.dtbib.bases.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.rennemex.dtbib.bases.APLike;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 图片下载：网络图片请求带上登录信息（loginKey 头与 LOGINKEY cookie），服务器按登录态返回图片
 */
public class AuthImageDownloaderUtil extends BaseImageDownloader {

    public AuthImageDownloaderUtil(Context context) {
        super(context);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection conn = super.createConnection(url, extra);
        String loginKey = APLike.getLoginKey();
        if (loginKey != null && loginKey.length() > 0) {
            conn.setRequestProperty("loginKey", loginKey);
            conn.setRequestProperty("Cookie", "LOGINKEY=" + loginKey);
        }
        return conn;
    }
}
