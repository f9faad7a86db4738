/*
 * Configures a WebView for the app's web pages and routes requests from page scripts to native
 * code. initParams turns on JavaScript and caching, extends the user agent, and installs the
 * WebViewClient and WebChromeClient defined here. Pages reach native code in three ways. A failed
 * load of a URL containing "LocalDevice.invoke(" is parsed and forwarded through invoke to
 * DoBusiness. A confirm() from the app's own host goes to DoBusiness.execLocalMethod. An alert
 * reading "java:close" finishes the Activity and posts message 771. Each path does nothing until
 * its listener or Handler has been set.
 */
package com.rennemex.dtbib.bases.utils.webUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import com.baidu.location.LocationClient;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.ui.TalkingDataHTML;
import com.rennemex.dtbib.models.home.main.MainAty;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 页面与Android交互
 *
 */
public class WebJSInterface {
    /**
     * Implemented by the host screen to carry out what a page asks for: either opening a URL or
     * running a named local method.
     */
    public static interface DoBusiness {
        public void openWithBrowser(String title, String url);

        public void execLocalMethod(String params, String businessUrl);
    }

    public static interface FileUpload {
        public void fileChose(ValueCallback<Uri> uploadMes);
    }

    /**
     * Point of the last ACTION_DOWN, written by the touch listener and measured against on later
     * moves.
     */
    private int downX;
    private int downY;

    private WebView webView;

    private DoBusiness doBusiness;

    private FileUpload fileUpload;

    private ScrollView mScrollView;

    private Activity activity;
    private Handler handler;

    private LocationClient mLocationClient;

    public WebJSInterface(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;

        // createInstance must come before CookieSyncManager.getInstance(), which throws while no
        // instance exists. Cookies are accepted so that session cookies persist across page loads.
        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Without a Handler, a "java:close" alert still finishes the Activity but posts no message.
     */
    public WebJSInterface(Activity activity) {
        this.activity = activity;

        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
    }

    public WebView initParams(WebView webView) {
        this.webView = webView;

        WebSettings settings = webView.getSettings();

        webView.setOnTouchListener(new View.OnTouchListener() {
            private int deltaX, deltaY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // ACTION_DOWN has no break, so it falls into the move case and both deltas
                    // become 0. On a move they measure the distance from the down point: down at y
                    // = 100 and a move to y = 130 give deltaY = 30.
                    case MotionEvent.ACTION_DOWN:
                        downY = (int) event.getY();
                        downX = (int) event.getX();
                    case MotionEvent.ACTION_MOVE:
                        deltaY = (int) (event.getY() - downY);
                        deltaX = (int) (event.getX() - downX);
                        break;
                }

                // Every branch returns false, so the WebView always handles the touch itself. The
                // deltas do not change the result.
                if (Math.abs(deltaX) > 10) {
                    return false;
                }

                if (Math.abs(deltaY) > 0 && Math.abs(deltaX) < 10) {
                    return false;
                }

                return false;
            }
        });

        settings.setDefaultTextEncodingName("UTF-8");

        settings.setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        // The app cache is capped at 1024 * 1024 bytes, that is 1 MB.
        settings.setAppCacheMaxSize(1024 * 1024);

        //修改userAgent
        settings.setUserAgentString(settings.getUserAgentString() + "ANDROID");

        // Stops the WebView from offering to save passwords entered in forms.
        settings.setSavePassword(false);

        webView.setWebViewClient(new WViewClnt());
        webView.setWebChromeClient(new WChromeClnt());

        return webView;

    }

    /**
     * Type "001" sends title and URL to openWithBrowser. Type "002" sends title as the params and
     * url as the business URL to execLocalMethod. Any other type, or a null doBusiness, does
     * nothing.
     */
    public void invoke(String type, String title, String url) {
        Log.d("DTB", "call invoke :" + type + "," + title + "," + url);
        if (doBusiness != null) {
            if ("001".equals(type)) {

                doBusiness.openWithBrowser(title, url);
            }

            if ("002".equals(type)) {
                doBusiness.execLocalMethod(title, url);
            }
        }
    }

    public void setDoBusiness(DoBusiness doBusiness) {
        this.doBusiness = doBusiness;
    }

    public void setFileUpload(FileUpload fileUpload) {
        this.fileUpload = fileUpload;
    }

    private class WViewClnt extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //TalkingData
            try {
                // URLs containing "talkingdata" are decoded and passed to TalkingDataHTML with
                // MainAty.instance, and any exception is ignored. Returning false still lets the
                // WebView load every URL itself.
                if (url.contains("talkingdata")) {
                    url = URLDecoder.decode(url, "UTF-8");
                    TalkingDataHTML.GetInstance().execute(MainAty.instance, url, view);
                }
            } catch (Exception ex) {

            }

            return false;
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
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A page calls native code by navigating to a "LocalDevice.invoke(" URL, and such a
            // URL arrives here when its load fails. stopLoading runs for every error, so the
            // WebView halts the failed load.
            if (!TextUtils.isEmpty(failingUrl) && !"about:blank".equals(failingUrl)) {
                if (failingUrl.contains("LocalDevice.invoke(")) {
                    parseBusinessUrl(failingUrl);
                }
            }
            view.stopLoading();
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
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    private class WChromeClnt extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            consoleMessage.messageLevel();
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (!TextUtils.isEmpty(message)) {
                // The Activity is finished before the message is posted, and the message carries
                // the alert text as obj. Every alert is confirmed and true is returned, so no
                // alert dialog is ever shown.
                if ("java:close".equals(message)) {
                    activity.finish();
                    Message msg = new Message();
                    msg.what = 771;
                    msg.obj = message;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            }

            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String title, String message, JsResult result) {
            // title holds the address of the page that asks. Only the app's own pages may run a local
            // method; another site's confirm is cancelled.
            if (!TextUtils.isEmpty(message) && title != null && TextUtils.equals(Uri.parse(title).getHost(), Uri.parse(AppConfig.BASE_URL).getHost())) {
                if (doBusiness != null) {
                    Log.d("DTB", "call onJsConfirm :" + title + "," + message + "," + result);
                    doBusiness.execLocalMethod(message, title);
                    result.confirm();
                    return true;
                }
            }
            // Cancelling makes the page's confirm() return false. Returning true in both branches
            // means no confirm dialog is shown.
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * These openFileChooser overloads are not overrides: older Android WebViews look them up
         * by name. All three end in fileUpload.fileChose, and acceptType and capture are ignored.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (fileUpload != null) {
                fileUpload.fileChose(valueCallback);
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

    }

    // 解析商户请求url
    private void parseBusinessUrl(String url) {
        try {
            // For example, a URL ending in LocalDevice.invoke(<encoded JSON>) with decoded JSON
            // {"type":"002","func":"scan"} leads to invoke("002", "scan", ""), which calls
            // execLocalMethod("scan", "").
            String queryStr = "LocalDevice.invoke(";

            int queryIndex = url.indexOf(queryStr);

            int offset = queryIndex + queryStr.length();

            // Drops the final character, which is expected to be the closing parenthesis, before
            // URL-decoding the JSON.
            url = url.substring(offset, url.length() - 1);

            String realUrl = URLDecoder.decode(url, "utf-8");

            JSONObject json = new JSONObject(realUrl);
            String type = json.getString("type");

            String title = json.getString("func");

            String realParam = "";
            // 当为类型001时，参数是url
            if ("001".equals(type)) {
                title = json.getString("title");
                realParam = json.getString("url");
            }

            invoke(type, title, realParam);
        } catch (Exception ex) {
        }
    }
}
