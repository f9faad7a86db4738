/*
 * Loads a server page in a WebView. The login key goes as a cookie for BASE_URL and, only for
 * pages on BASE_URL's host, also as a LOGINKEY header. MyWebViewClient2 receives this activity,
 * and showLoading and hideLoading are public so it can call them. Back, from the key or the
 * header's left button, walks the WebView history before closing the screen.
 */
package com.rennemex.dtbib.models.discard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.bases.utils.webUtils.MyWebViewClient2;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端页面（旧版）：标题取 extra "title"，地址为 extra "url"（不以 "http://" 或 "https://" 开头时拼在 BASE_URL 后），
 * 页面加载期间显示等待框（MyWebViewClient2 回调 showLoading / hideLoading）
 */
public class HA extends Activity implements View.OnClickListener {

    private WebView webView;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wv_main);

        String url = getIntent().getStringExtra("url");
        // A missing or empty url closes the screen before any view is set up.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // A relative address such as '/x.html' becomes BASE_URL + '/x.html'; http and https
        // addresses are used unchanged.
        url = url.startsWith("http://") || url.startsWith("https://") ? url : AppConfig.BASE_URL + url;
        ((TextView) findViewById(R.id.h_header_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.h_left_tv).setOnClickListener(this);

        // The cookie is set and synced before loadUrl so that requests to BASE_URL already carry
        // it.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConfig.BASE_URL, "LOGINKEY=" + APLike.getLoginKey());
        CookieSyncManager.getInstance().sync();

        webView = (WebView) findViewById(R.id.wv_01);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new MyWebViewClient2(this));
        Map<String, String> headers = new HashMap<>();
        // Only pages on the same host get the header; a page on another host loads with an empty
        // map.
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConfig.BASE_URL).getHost())) {
            headers.put("LOGINKEY", APLike.getLoginKey());
        }
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, url, headers);
        webView.loadUrl(url, headers);
    }

    public void showLoading() {
        // The dialog is created once and then reused for later loads.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        // Skipped while the activity is finishing or when the dialog is already showing, so
        // repeated calls do not stack dialogs.
        if (!isFinishing() && !loading.isShowing()) {
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.h_left_tv) {
            goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the WebView is destroyed so the dialog does not outlive its window.
        hideLoading();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
