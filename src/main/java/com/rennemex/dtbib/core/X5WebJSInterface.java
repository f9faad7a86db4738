/*
 * Configures a WebView for H5 pages. initParams turns on script and DOM storage, keeps http(s)
 * navigation inside the same view, drives the progress bar from the load progress and forwards
 * page titles. It has to run before the first page is loaded.
 */
package com.rennemex.dtbib.core;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.rennemex.dtbib.utils.TakePictureManager;

/**
 * H5 页面的 WebView 设置：开启脚本与存储，进度条跟随加载进度，页面标题交给 OnReceivedTitle。
 */
public class X5WebJSInterface {

    public interface OnReceivedTitle {
        void onReceivedTitle(String title);
    }

    private final Activity activity;
    private final OnReceivedTitle onReceivedTitle;
    private final TakePictureManager takePictureManager;
    private final ProgressBar progressBar;

    public X5WebJSInterface(Activity activity, OnReceivedTitle onReceivedTitle, TakePictureManager takePictureManager, ProgressBar progressBar) {
        this.activity = activity;
        this.onReceivedTitle = onReceivedTitle;
        this.takePictureManager = takePictureManager;
        this.progressBar = progressBar;
    }

    public void initParams(WebView webView) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with http, including https, is loaded again in this view and
                // the navigation is consumed; other schemes return false and the WebView handles
                // them itself.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100 and shows otherwise; for example, a progress of 40
                    // shows the bar filled to 40.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles are dropped when no listener was given.
                if (onReceivedTitle != null) {
                    onReceivedTitle.onReceivedTitle(title);
                }
            }
        });
    }
}
