/*
 * Applies the same navigation and error policy as MyWebViewClient, but is bound to an HA instance.
 * Every link, including tel: and target=_blank ones, is passed to RequestHooker and loaded inside
 * the same WebView. showLoading and hideLoading are called on that instance at page start and
 * finish, and a load of about:blank simply finishes it. currentUrl and wantUrl track the finished
 * and requested pages so that onReceivedError can choose its response.
 */
package com.rennemex.dtbib.bases.utils.webUtils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.models.discard.HA;

public class MyWebViewClient2 extends WebViewClient {

    private HA act;

    /**
     * Initialized to "h" so that an error arriving before any page has finished goes to the error
     * page.
     */
    public String currentUrl = "h";
    public String wantUrl = "h";

    public MyWebViewClient2(HA activity) {
        super();
        act = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // about:blank skips showLoading, leaves wantUrl unchanged and does not call super.
        if (!"about:blank".equals(url)) {
            act.showLoading();
            wantUrl = url;

            super.onPageStarted(view, url, favicon);
        } else {
            act.finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads every URL in place and returns true, so WebView's default navigation never runs.
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, url);
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        act.hideLoading();

        /*缓存当前路径*/
        currentUrl = url;
        super.onPageFinished(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.stopLoading();
        view.clearView();

        String cacheTips = act.getString(R.string.http_load_cache);
        String netTips = act.getString(R.string.http_net_unavailable);
        // Uses the same three-way choice as MyWebViewClient: the error page while currentUrl
        // starts with h, otherwise going back or finishing while wantUrl does, otherwise nothing.
        // Code -6 adds the network and cache tips before going back.
        if (currentUrl.startsWith("h")) {
            U.showErrorPage(act, view, errorCode);
        } else if (wantUrl.startsWith("h")) {//只能后退
            if (view.canGoBack()) {
                if (errorCode == -6) {
                    U.show(act, netTips + cacheTips, 1000);
                }
                view.goBack();
            } else {
                act.finish();
            }
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
}
