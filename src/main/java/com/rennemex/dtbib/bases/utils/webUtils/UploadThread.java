/*
 * Posts form parameters and files to AppConfig.baseUrl plus a suffix on a worker thread. It
 * reports the outcome to the Handler as what 790 with the raw body in resData, or 791 with
 * sendError. Unlike the recognition upload, the body is neither stripped nor validated.
 */
package com.rennemex.dtbib.bases.utils.webUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;

import java.util.Map;

/**
 * 上传拍摄的图片所需文件至服务器
 */
public class UploadThread extends Thread {

    private String urlSuffix;
    private String ua;
    private String loginKey;
    private Map<String, String> params;
    private Map<String, String> files;

    private Handler mHandler = null;
    private Context cxt;

    public UploadThread(Handler handler, Context cxt, String urlSuffix,
                        String ua, String loginKey, Map<String, String> files,
                        Map<String, String> params) {
        this.cxt = cxt;
        this.mHandler = handler;
        this.urlSuffix = urlSuffix;
        this.ua = ua;
        this.loginKey = loginKey;
        this.params = params;
        this.files = files;
    }

    @Override
    public void run() {

        Message msg = new Message();
        UploadTool request = new UploadTool(AppConfig.baseUrl + urlSuffix, ua, loginKey);
        request.putParams(params);
        request.putFormFiles(files);
        UploadTool.ResponseBody result = request.post();
        // With a 200 code, a null body or one containing html is treated as a server error and
        // sent as 791 with the generic string; any other body passes through untouched as 790.
        if (200 == result.responseCode) {
            Bundle data = new Bundle();
            if (result != null && (result.responseMsg == null || result.responseMsg.contains("html"))) {
                msg.what = 791;
                data.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
            } else {
                msg.what = 790;
                data.putString("resData", result.responseMsg);
            }
            msg.setData(data);
            mHandler.sendMessage(msg);
        } else {
            // Every non-200 code yields 791; an html body is replaced by the generic server error
            // text, and anything else, null included, is forwarded unchanged.
            msg.what = 791;
            Bundle data = new Bundle();
            if (result != null && result.responseMsg != null && result.responseMsg.contains("html")) {
                data.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
            } else {
                data.putString("sendError", result.responseMsg);
            }

            msg.setData(data);
            mHandler.sendMessage(msg);
        }
    }
}
