// Stand-in for com.qf.webagent.AgentWeb (unpublished WebView wrapper library). It hands on to a
// real android.webkit.WebView: applies common settings, installs clients that forward page events
// to the listeners, syncs a cookie, adds the JavaScript interface objects and loads URLs on go().
package com.qf.webagent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class AgentWeb {
    private final Activity activity;
    private WebView webView;
    private boolean useAgentSettings;
    private WebChromeClientInterface chromeListener;
    private WebViewClientInterface clientListener;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    private String cookieUrl;
    private String cookie;
    private Map<String, Object> javaObjects;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setWebwiew(WebView webView) {
        this.webView = webView;
        return this;
    }

    public AgentWeb setAgentWebWebSettings(boolean use) {
        this.useAgentSettings = use;
        return this;
    }

    public AgentWeb setWebListener(WebChromeClientInterface chromeListener, WebViewClientInterface clientListener) {
        this.chromeListener = chromeListener;
        this.clientListener = clientListener;
        return this;
    }

    /** null: the built-in client that hands events on to the listener */
    public AgentWeb setWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client;
        return this;
    }

    /** null: the built-in client that hands events on to the listener */
    public AgentWeb setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        return this;
    }

    public AgentWeb syncCookie(String url, String cookie) {
        this.cookieUrl = url;
        this.cookie = cookie;
        return this;
    }

    public AgentWeb addJavaObjects(Map<String, Object> objects) {
        this.javaObjects = objects;
        return this;
    }

    public AgentWeb createAgentWeb() {
        if (webView == null) {
            webView = new AgentWebView(activity);
        }
        return this;
    }

    /** applies the collected configuration to the WebView */
    public AgentWeb ready() {
        if (useAgentSettings) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAllowFileAccess(true);
            settings.setSupportZoom(false);
            settings.setDefaultTextEncodingName("utf-8");
        }
        webView.setWebChromeClient(webChromeClient != null ? webChromeClient : new ForwardingChromeClient());
        webView.setWebViewClient(webViewClient != null ? webViewClient : new ForwardingViewClient());
        if (!TextUtils.isEmpty(cookieUrl) && cookie != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(cookieUrl, cookie);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            }
        }
        if (javaObjects != null) {
            for (Map.Entry<String, Object> entry : javaObjects.entrySet()) {
                if (entry.getValue() != null) {
                    webView.addJavascriptInterface(entry.getValue(), entry.getKey());
                }
            }
        }
        return this;
    }

    public void go(String url) {
        webView.loadUrl(url);
    }

    private class ForwardingChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (chromeListener == null) {
                return super.onJsAlert(view, url, message, result);
            }
            chromeListener.onJsAlert(view, url, message, result);
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (chromeListener == null) {
                return super.onJsConfirm(view, url, message, result);
            }
            chromeListener.onJsConfirm(view, url, message, result);
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            if (chromeListener == null) {
                return false;
            }
            String[] types = params == null ? null : params.getAcceptTypes();
            chromeListener.onShowFileChooser(filePathCallback, types == null ? "" : TextUtils.join(",", types));
            return true;
        }

        /** file input on Android 4.1-4.4 */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (chromeListener != null) {
                chromeListener.onShowFileSelector(uploadMsg, acceptType);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (chromeListener != null) {
                chromeListener.onReceivedTitle(view, title);
            }
        }
    }

    private class ForwardingViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (clientListener != null) {
                clientListener.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (clientListener != null) {
                clientListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (clientListener != null) {
                clientListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }
}
