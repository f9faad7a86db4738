/*
 * Shows the page whose URL arrives in the "webcm" extra in a WebView, with the page's own title in
 * the header. Links open inside the same WebView. The header back button steps back through the
 * WebView's history before closing the activity.
 */
package com.rennemex.dtbib.models.home.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.utils.RequestHooker;

public class UIAdService extends Activity implements View.OnClickListener {

    private TextView backView;
    private TextView titleView;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adservice_webview);

        webView = (WebView) findViewById(R.id.web_view);
        backView = (TextView) findViewById(R.id.h_left_tv);
        titleView = (TextView) findViewById(R.id.h_header_title);


        backView.setVisibility(View.VISIBLE);

        backView.setOnClickListener(this);


        String url = getIntent().getStringExtra("webcm");
        // The URL goes to RequestHooker.requestHook before loading; the settings below are applied
        // after loadUrl is called.
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, url);
        webView.loadUrl(url);

        // 设置是否支持JavaSpript
        webView.getSettings().setJavaScriptEnabled(true);
        // 显示全部内容
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBlockNetworkImage(false);


        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }

        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, with no headers added.
                return false;
            }

        });

    }

    @Override
    public void onClick(View v) {
        // Goes back one page per tap, and the tap finishes the activity only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
