/*
 * Turns an H5 statistics URL into a TalkingData event. The text after the prefix is parsed as
 * JSON; onEvent calls are forwarded to TCAgent and anything else is only logged. One lazily
 * created instance is shared.
 */
package com.rennemex.dtbib.bases.utils.ui;

import android.app.Activity;
import android.webkit.WebView;

import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * H5 页面的 TalkingData 统计：页面以 "talkingdata:{json}" 地址发出统计调用，
 * json 为 {"functionName":"onEvent","arguments":["事件ID","事件标签"]}，交给 TCAgent。
 */
public class TalkingDataHTML {
    private static final String PREFIX = "talkingdata:";
    private static TalkingDataHTML instance;

    private TalkingDataHTML() {
    }

    public static synchronized TalkingDataHTML GetInstance() {
        if (instance == null) {
            instance = new TalkingDataHTML();
        }
        return instance;
    }

    /**
     * @param url 已解码的地址
     */
    public void execute(Activity activity, String url, WebView webView) throws Exception {
        // The prefix may appear anywhere in the URL; without it the call does nothing.
        int start = url.indexOf(PREFIX);
        if (start < 0) {
            return;
        }
        // Malformed JSON throws JSONException out of execute. For example,
        // talkingdata:{"functionName":"onEvent","arguments":["login"]} becomes
        // TCAgent.onEvent(activity, "login", "").
        JSONObject call = new JSONObject(url.substring(start + PREFIX.length()));
        String functionName = call.optString("functionName");
        JSONArray args = call.optJSONArray("arguments");
        if ("onEvent".equals(functionName) && args != null && args.length() > 0) {
            TCAgent.onEvent(activity, args.optString(0), args.length() > 1 ? args.optString(1) : "");
        } else {
            LogUtil.d("TalkingDataHTML", "unhandled call " + functionName);
        }
    }
}
