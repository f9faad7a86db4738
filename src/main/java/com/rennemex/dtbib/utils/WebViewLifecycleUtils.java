/*
 * Pauses, resumes and releases a WebView in step with its screen's lifecycle; each method does
 * nothing when given null.
 */
package com.rennemex.dtbib.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * WebView 跟随界面生命周期暂停、恢复与释放。
 */
public class WebViewLifecycleUtils {

    public static void onResume(WebView webView) {
        if (webView != null) {
            webView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
            webView.resumeTimers();
        }
    }

    public static void onPause(WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    public static void onDestroy(WebView webView) {
        if (webView != null) {
            // The WebView is removed from its parent before destroy() so that the view tree no
            // longer holds a destroyed view.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
