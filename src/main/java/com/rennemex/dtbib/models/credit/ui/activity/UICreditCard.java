/*
 * Shows a credit web page in a WebView, with a progress bar, a no-network panel and an in-page
 * back control. onCreate finds the views, installs CreditWebViewClient, passes the URL to
 * RequestHooker.requestHook and starts the load. The client's page callbacks then switch views as
 * each page starts, finishes or fails, using the network check from U. The back control and the
 * system back key both step through WebView history first.
 */
package com.rennemex.dtbib.models.credit.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.bases.utils.U;

public class UICreditCard extends FragmentActivity implements View.OnClickListener {

    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout noNetworkLayout;
    private LinearLayout backLayout;
    private Context context;
    /**
     * Built once, when the instance is created, so it holds the user name read at that moment;
     * onPageStarted compares page URLs against this exact string.
     */
    private String creditUrl = "https://credit.example/html/credit-index.html?appId=YOUR_APP_ID&jf_phone=" + APLike.getUserName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.credit_card_layout);
        // Stored so the inner client can pass a Context to U.isNetAvailable.
        context = this;
        progressBar = (ProgressBar) findViewById(R.id.wv_main_progressbar);
        noNetworkLayout = (LinearLayout) findViewById(R.id.no_network);
        Button reloadButton = (Button) findViewById(R.id.btn_reload);
        backLayout = (LinearLayout) findViewById(R.id.ll_credit_left_back);
        reloadButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.common_webview);

        // The client is installed before loadUrl so the callbacks for the first page already reach
        // CreditWebViewClient.
        webView.setWebViewClient(new CreditWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, creditUrl);
        webView.loadUrl(creditUrl);

        // This check runs after the load has started; when offline it hides the progress bar and
        // shows the no-network panel straight away.
        if (!U.isNetAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }

        // The in-page back control only moves back in history; when there is none, a tap does
        // nothing and the activity stays open.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the page that was just
        // requested is loaded again.
        webView.reload();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // System back walks the page history first and only leaves the activity once the WebView
        // cannot go back.
        if(webView.canGoBack()) {
            webView.goBack();
        }else{
        super.onBackPressed();}
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Keeps navigation inside this WebView and sets the visibility of the progress bar, the
     * no-network panel and the back control for each page.
     */
    final class CreditWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error, so such pages are never shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself, so links never open in
            // another app.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (U.isNetAvailable(context)) {
                progressBar.setVisibility(View.VISIBLE);
                noNetworkLayout.setVisibility(View.GONE);
            } else {
                // Offline, the WebView itself is hidden; only a later onPageFinished with the
                // network up makes it visible again.
                webView.setVisibility(View.GONE);
                noNetworkLayout.setVisibility(View.VISIBLE);
            }

            // Exact string comparison: the back control is hidden only on the start URL, and any
            // other URL (redirect, extra query) shows it.
            if (creditUrl.equals(url)) {
                backLayout.setVisibility(View.GONE);
            } else {
                backLayout.setVisibility(View.VISIBLE);
            }

        }

        // 处理onPageFinished函数
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (U.isNetAvailable(context)) {
                webView.setVisibility(View.VISIBLE);
            }

            // The progress bar is hidden on every finish, whether or not the network was
            // available.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The panel is shown here, but the WebView and progress bar are not touched; the next
            // onPageStarted with the network up hides the panel again.
            noNetworkLayout.setVisibility(View.VISIBLE);
        }

    }
}
