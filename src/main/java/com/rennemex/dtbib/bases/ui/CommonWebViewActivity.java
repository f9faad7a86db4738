/*
 * Abstract web-page screen for subclasses. Both onCreate overloads call initViews, which inflates
 * getLayoutId, binds the header views and the web view, and wraps the web view in an AgentWeb.
 * That AgentWeb gets this activity as chrome and client listener, a LOGINKEY cookie for
 * AppConfig.BASE_URL and the map from getJavaObjects. Subclasses load pages through agentWeb and
 * may override getLayoutId, getUrl and getJavaObjects. The header back text and the hardware back
 * key both go through goBackOrExit; the close text goes back one step through
 * NavigationController.
 */
package com.rennemex.dtbib.bases.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.qf.webagent.AgentWeb;
import com.qf.webagent.AgentWebView;
import com.qf.webagent.WebChromeClientInterface;
import com.qf.webagent.WebViewClientInterface;

import java.util.Map;

public abstract class CommonWebViewActivity extends BaseActivity implements WebChromeClientInterface, WebViewClientInterface {

    protected TextView backView;
    protected TextView closeView;
    protected TextView titleView;
    /**
     * Private, so subclasses reach the page only through agentWeb.
     */
    private AgentWebView webView;
    protected AgentWeb agentWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        initViews();
    }

    /**
     * setContentView must come first, or the findViewById lookups below return null and the
     * AgentWeb builder gets no web view.
     */
    public void initViews() {
        setContentView(getLayoutId());
        webView = findViewById(R.id.commonwebview);
        closeView = findViewById(R.id.h_left_close);
        backView = findViewById(R.id.h_left_tv);
        titleView = findViewById(R.id.h_header_title);
        // The cookie value is built from APLike.getLoginKey() when the views are set up, so it is
        // not refreshed while this activity lives.
        agentWeb = AgentWeb.with(this)
                .setWebwiew(webView)
                .setAgentWebWebSettings(true)
                .setWebListener(this, this)
                .setWebChromeClient(null)
                .setWebViewClient(null)
                .syncCookie(AppConfig.BASE_URL, "LOGINKEY=" + APLike.getLoginKey())
                .addJavaObjects(getJavaObjects())
                .createAgentWeb()
                .ready();
        // Clearing history here means canGoBack in goBackOrExit only sees pages visited inside
        // this activity.
        webView.clearHistory();
        closeView.setOnClickListener(v -> NavigationController.getInstance().backWithTimes(1));
        backView.setOnClickListener(v -> goBackOrExit());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on every action, so super never finishes the activity; only
        // ACTION_DOWN triggers navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                goBackOrExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the back action: a non-empty getUrl wins and is reloaded on each press, so a subclass
     * returning "home" keeps loading that page and never leaves through this path. With the
     * default null, web history is walked first and the screen is left only when history is empty.
     */
    private void goBackOrExit() {
        if (!TextUtils.isEmpty(getUrl())) {
            agentWeb.go(getUrl());
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                NavigationController.getInstance().backWithTimes(1);
            }
        }
    }


    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {

    }

    @Override
    public void onJsConfirm(WebView view, String url, String message, JsResult result) {

    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String mode) {

    }

    @Override
    public void onShowFileSelector(ValueCallback<Uri> filePathCallback, String mode) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        titleView.setText(title);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }


    /**
     * Layout must contain commonwebview, h_left_close, h_left_tv and h_header_title, since
     * initViews looks all of them up.
     */
    protected int getLayoutId() {
        return R.layout.aty_commonwebview;
    }

    /**
     * Target for back presses; null or empty keeps the history-based behaviour.
     */
    protected String getUrl() {
        return null;
    }

    /**
     * Map handed to addJavaObjects; null by default.
     */
    protected Map<String, Object> getJavaObjects() {
        return null;
    }


}
