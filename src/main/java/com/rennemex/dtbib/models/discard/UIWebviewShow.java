/*
 * Displays a server page whose title and relative path arrive in the launching Intent, inside a
 * WebView that carries the user's login key. Before loading, onCreate sets a LOGINKEY cookie for
 * one path and sends the key as a LOGINKEY header on the first request. ShowWebViewClient then
 * handles every link itself: it re-sends the header only when the link's host matches
 * AppConfig.BASE_URL. It hands downloads to another app through ACTION_VIEW. The volume keys are
 * consumed, and back closes the screen without stepping through page history.
 */
package com.rennemex.dtbib.models.discard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.bases.utils.U;

import java.util.HashMap;
import java.util.Map;

public class UIWebviewShow extends Activity implements View.OnClickListener {

    private String title = "";
    /**
     * Relative path that is appended to AppConfig.BASE_URL; if the extra is missing, the
     * concatenation appends the text "null".
     */
    private String url = "";
    private WebView webView;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wv_main);

        //set cookie
        CookieSyncManager.createInstance(this);
        // CookieSyncManager.createInstance must run before getInstance, which is used by the sync
        // call below; otherwise that call fails.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String keyvalue = "LOGINKEY=" + APLike.getLoginKey();
        // The cookie is scoped to the notice/getbulletininfo URL only, so other pages get the key
        // from the header instead.
        cookieManager.setCookie(AppConfig.BASE_URL + "notice/getbulletininfo", keyvalue);
        CookieSyncManager.getInstance().sync();

        webView = (WebView) findViewById(R.id.wv_01);
        findViewById(R.id.h_left_tv).setVisibility(View.VISIBLE);
        findViewById(R.id.h_left_tv).setOnClickListener(this);
        // Applied to pages that declare no character set of their own.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        Intent it = getIntent();
        it.getStringExtra("type");
        title = it.getStringExtra("title");
        url = it.getStringExtra("url");

        webView.getSettings().setJavaScriptEnabled(true);
        // Separate instances of the same class serve as download listener and page client; neither
        // keeps state, so the split has no effect.
        webView.setDownloadListener(new ShowWebViewClient());
        webView.setWebViewClient(new ShowWebViewClient());
        // This header map goes only with the first load; later navigations build their own in
        // shouldOverrideUrlLoading.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("LOGINKEY", APLike.getLoginKey());
        ((TextView) findViewById(R.id.h_header_title)).setText(title);
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, AppConfig.BASE_URL + url, headers);
        webView.loadUrl(AppConfig.BASE_URL + url, headers);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.h_left_tv)
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the volume keys, so they do not change the volume while this
        // screen is shown.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return true;
        }
        // Back finishes the activity at once instead of going back through WebView history.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ShowWebViewClient extends WebViewClient implements DownloadListener {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        /**
         * Every link is handled here and loaded by the view itself; returning true stops the
         * WebView's own load, so the header is added only where chosen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("LOGINKEY", APLike.getLoginKey());

            final String urls = url;
            // Links to other hosts load without the LOGINKEY header, so the key is not sent off
            // the app's host.
            if (!isAppHost(urls)) {
                RequestHooker.requestHook(RequestHooker.RequestType.HTML, urls);
                view.loadUrl(urls);
                return true;
            }
            RequestHooker.requestHook(RequestHooker.RequestType.HTML, urls, headers);
            view.loadUrl(urls, headers);
            return true;
        }

        private boolean isAppHost(String url) {
            String baseHost = Uri.parse(AppConfig.BASE_URL).getHost();
            String targetHost = url == null ? null : Uri.parse(url).getHost();
            return baseHost != null && baseHost.equalsIgnoreCase(targetHost);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Every reported load error shows the no-network message, whatever the actual error
            // code was.
            U.show(UIWebviewShow.this, getString(R.string.no_net), 0);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download URL is handed to whatever app handles ACTION_VIEW for it; startActivity
            // throws ActivityNotFoundException if no app does.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
