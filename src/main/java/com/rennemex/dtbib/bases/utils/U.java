/*
 * Static helpers sharing one piece of state, the current loading dialog: showDialog closes any
 * previous one before showing a new one, and closeDialog dismisses and drops it. The other helpers
 * hold no state.
 */
package com.rennemex.dtbib.bases.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.ui.dialog.LoadingDialogManager;
import com.rennemex.dtbib.bases.utils.network.NetworkUtil;

import java.util.regex.Pattern;

/**
 * 常用工具：版本号、Handler 消息、提示、等待框、网络、实名、手机号
 */
public class U {
    /**
     * Eleven digits, starting with 1 and a second digit from 3 to 9: "13000000000" matches, while
     * "12000000000" and "1300000000" do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Static, so it is shared by all callers: one screen's showDialog closes a dialog another
     * screen opened.
     */
    private static LoadingDialogManager loadingDialog;

    /**
     * 当前应用的 versionName，取不到时为 ""
     */
    public static String loadVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void sendMsgToHandler(Handler handler, int what) {
        // Both overloads need a non-null handler; the second takes a pooled Message from
        // obtainMessage.
        handler.sendEmptyMessage(what);
    }

    public static void sendMsgToHandler(Handler handler, int what, int arg1, Object obj) {
        Message msg = handler.obtainMessage(what);
        msg.arg1 = arg1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * 网页加载出错时在 WebView 中显示提示页
     */
    public static void showErrorPage(Activity act, WebView view, int errorCode) {
        if (view == null) {
            return;
        }
        String tips;
        // -2 找不到主机，-6 连接失败，-8 超时：归为网络不可用；其余为服务器异常
        if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
            tips = act.getString(R.string.http_net_unavailable);
        } else {
            tips = act.getString(R.string.http_server_error);
        }
        String html = "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width\"/></head>"
                + "<body style=\"text-align:center;padding-top:40%;color:#666666\">"
                + TextUtils.htmlEncode(tips) + "</body></html>";
        view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static boolean isNetAvailable(Context context) {
        // Any network type other than "unknown" counts as available.
        return !"unknown".equals(NetworkUtil.getNetWorkType(context));
    }

    public static void showDialog(Context context) {
        closeDialog();
        loadingDialog = new LoadingDialogManager();
        loadingDialog.show(context, 0);
    }

    public static void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 是否已通过实名认证；未通过时提示
     */
    public static boolean isRealName(Context context) {
        // Only the exact string "SUCCESS" passes; any other value, null included, shows a short
        // toast and returns false.
        if ("SUCCESS".equals(APLike.realNameStatus)) {
            return true;
        }
        show(context, "请先完成实名认证", Toast.LENGTH_SHORT);
        return false;
    }

    public static boolean isMobileNo(String mobile) {
        // null returns false without reaching the matcher.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
