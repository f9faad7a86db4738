/*
 * Bridges H5 page calls to native actions. Each @JavascriptInterface method moves onto the UI
 * thread before touching the WebView, the activity or the picture manager. barCodeFn sends a
 * result back by running script in the page.
 */
package com.rennemex.dtbib.core;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.rennemex.dtbib.utils.TakePictureManager;

import org.json.JSONObject;

/**
 * H5 页面调用的本地方法（对象名 androidInterface）：返回、回首页、关闭页面、拍照/相册；
 * 扫码结果通过 barCodeFn 交回页面。
 */
public class JavaFuckJSInterface {
    public static final int REQUEST_CODE_SCAN = 0x301;

    public interface UiJs {
        void gotoHomePage();
    }

    private final Activity activity;
    private final WebView webView;
    private final TakePictureManager takePictureManager;
    private final UiJs uiJs;

    public JavaFuckJSInterface(Activity activity, WebView webView, TakePictureManager takePictureManager, UiJs uiJs) {
        this.activity = activity;
        this.webView = webView;
        this.takePictureManager = takePictureManager;
        this.uiJs = uiJs;
    }

    /** 页面能后退时后退，否则关闭界面 */
    @JavascriptInterface
    public void browserGoBack() {
        // JavaScript interface methods run on a WebView background thread, while WebView and
        // Activity calls belong on the UI thread.
        activity.runOnUiThread(() -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void gotoHomePage() {
        // The host's UiJs decides what going to the home page means.
        activity.runOnUiThread(uiJs::gotoHomePage);
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(activity::finish);
    }

    @JavascriptInterface
    public void takePhoto() {
        // When no picture manager was given, the photo and album calls are ignored.
        if (takePictureManager != null) {
            activity.runOnUiThread(() -> takePictureManager.startTakeWayByCarema(false));
        }
    }

    @JavascriptInterface
    public void chooseAlbum() {
        if (takePictureManager != null) {
            activity.runOnUiThread(() -> takePictureManager.startTakeWayByAlbum(false));
        }
    }

    /** 把扫码结果交给页面的 barCodeFn */
    public void barCodeFn(String code) {
        // a JSON string literal, run as script: no URL decoding, line breaks and quotes escaped
        String arg = JSONObject.quote(code == null ? "" : code);
        // Posting to the WebView runs the script on its UI thread whichever thread calls
        // barCodeFn; for example, the code abc becomes barCodeFn("abc").
        webView.post(() -> webView.evaluateJavascript("barCodeFn(" + arg + ")", null));
    }
}
