/*
 * Uploads image files to AppConfig.baseUrl plus a suffix on its own thread, then checks the text
 * the server returns and reports to the Handler. It sends what 787 with recognizeData when the
 * text passes validation, and 788 with sendError otherwise. The shared WVA.recognizeType selects
 * which validation applies: a digit-length pattern, or a pattern followed by VerifyIdCard. Each
 * branch of run sends exactly one Message.
 */
package com.rennemex.dtbib.bases.utils.webUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.VerifyIdCard;
import com.rennemex.dtbib.models.WVA;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 上传拍摄的图片所需文件至服务器
 */
public class UploadRecognizePicThread extends Thread {

    //识别身份证
    private static final String RECOGNIZE_ID_CARD = "1";
    //营业执照识别
    private static final String RECOGNIZE_BUSINESS_LICENSE = "0";

    private String urlSuffix;
    private String ua;
    private String loginKey;
    private Map<String, String> files;

    private Handler mHandler = null;
    private Context cxt;

    public UploadRecognizePicThread(Handler handler, Context cxt, String urlSuffix,
                                    String ua, String loginKey, Map<String, String> files) {
        this.cxt = cxt;
        this.mHandler = handler;
        this.urlSuffix = urlSuffix;
        this.ua = ua;
        this.loginKey = loginKey;
        this.files = files;
    }

    @Override
    public void run() {

        Message msg = new Message();
        UploadTool request = new UploadTool(AppConfig.baseUrl + urlSuffix, ua, loginKey);
        request.putFormFiles(files);
        UploadTool.ResponseBody result = request.post();

        // A 200 response still fails with 788 when the body is null or contains html; only a body
        // that passes verifyData after stripping becomes 787.
        if (200 == result.responseCode) {
            Bundle dataRes = new Bundle();
            if (result != null && result.responseMsg != null && result.responseMsg.contains("html")) {
                msg.what = 788;
                dataRes.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
            } else if (result.responseMsg == null) {
                msg.what = 788;
                dataRes.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
            } else {
                // All spaces and newlines are removed before validation, so "11010 5\n" is checked
                // as "110105". The stripped text is what gets sent on either outcome, wrapped in
                // newlines on failure.
                result.responseMsg = result.responseMsg.replaceAll(" ", "");
                result.responseMsg = result.responseMsg.replaceAll("\n", "");
                if (verifyData(result.responseMsg)) {
                    msg.what = 787;
                    dataRes.putString("recognizeData", result.responseMsg);
                } else {
                    msg.what = 788;
                    dataRes.putString("sendError", "\n" + result.responseMsg + "\n");
                }

            }
            msg.setData(dataRes);
            mHandler.sendMessage(msg);
        } else {
            msg.what = 788;
            Bundle dataErr = new Bundle();
            if (result != null && result.responseMsg != null && result.responseMsg.contains("html")) {
                dataErr.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
            } else {
                // For a non-200 code, an html body is replaced by the generic server error string;
                // any other body, null included, is forwarded as is.
                dataErr.putString("sendError", result.responseMsg);
            }

            msg.setData(dataErr);
            mHandler.sendMessage(msg);
        }
    }

    private boolean verifyData(String resData) {
        // Type "0" accepts 6 to 20 digits and nothing else, so "12345678" passes and "1234-5678"
        // fails. Type "1" accepts exactly 15 or 18 digits, or 17 digits followed by x or X, and
        // VerifyIdCard.verify then decides. Any other recognizeType, null included, fails because
        // equals is called on the constant.
        if (RECOGNIZE_BUSINESS_LICENSE.equals(WVA.recognizeType)) {//营业执照结果验证
            Pattern pattern = Pattern.compile("^(\\d{6,20})$");
            Matcher match = pattern.matcher(resData);
            if (match.find()) {
                return true;
            } else {
                return false;
            }
        } else if (RECOGNIZE_ID_CARD.equals(WVA.recognizeType)) {//身份证信息验证
            Pattern pattern = Pattern.compile("^(\\d{18,18}|\\d{15,15}|\\d{17,17}x|\\d{17,17}X)$");
            Matcher match = pattern.matcher(resData);
            if (match.find()) {
                return VerifyIdCard.verify(resData);
            }
            return false;
        } else {
            return false;
        }
    }

}
