/*
 * Shows a web page in a WebView, taking the URL and header title from the launching intent's "url"
 * and "title" extras. The back control walks back through the page history and finishes the
 * activity once none is left; the close control finishes at once. A WebViewClient logs each URL
 * and keeps the default loading. A WebChromeClient answers the page's JavaScript prompt, alert or
 * confirm with a native dialog when its text is the close question, and closes the activity on OK.
 */
package com.rennemex.dtbib.models.onlineservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.utils.RequestHooker;

public class UIWVAProtocol extends Activity implements View.OnClickListener {

    /**
     * Set in initView; onClick checks it for null before using it on back.
     */
    private WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_wv);
        initView();

    }

    private void initView() {
        TextView h_header_center = (TextView) this.findViewById(R.id.h_header_title);
        View tvBack = this.findViewById(R.id.h_left_tv);
        tvBack.setOnClickListener(this);
        View imgClose = this.findViewById(R.id.h_left_close);
        imgClose.setOnClickListener(this);
        imgClose.setVisibility(View.VISIBLE);
        webView = (WebView) this.findViewById(R.id.wv);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to raise the prompt, alert and confirm dialogs that
        // ProWebChromeClient intercepts.
        webSettings.setJavaScriptEnabled(true);
        // 开启滚动条
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //缓存
        webSettings.setAppCacheEnabled(true);
        // Both clients are set before loadUrl, so the first page load already goes through them.
        webView.setWebViewClient(new ProWebViewClient());
        webView.setWebChromeClient(new ProWebChromeClient());
        webSettings.setDomStorageEnabled(true);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        h_header_center.setText(title);
        // Runs before the load starts, with the same URL string the WebView then loads.
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, url);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Back steps through web history first. With pages A then B loaded, the first tap returns
        // to A and the second tap finishes the activity.
        switch (v.getId()) {
            case R.id.h_left_tv:
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.h_left_close:
                finish();
                break;
        }
    }

    protected class ProWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("", url.toString());
            // The base implementation returns false, so the WebView still loads the URL itself;
            // this override only adds logging.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.i("", url.toString());
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("", url.toString());
            super.onPageStarted(view, url, favicon);
        }

    }

    protected class ProWebChromeClient extends WebChromeClient {

        /**
         * Returning true tells the WebView the app handles this prompt. The page's script then
         * waits until a dialog button calls result.confirm or result.cancel.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            // 构建一个Builder来显示网页中的对话框
            if (TextUtils.equals(message, "是否关闭窗口?")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UIWVAProtocol.this);
                builder.setTitle("提示您：");
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirms to the page before finishing, so the waiting script gets its
                        // answer before the activity goes away.
                        result.confirm();
                        UIWVAProtocol.this.finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only answers the script; the page stays open.
                        result.cancel();
                    }
                });
                builder.create();
                builder.show();
                return true;
            }
            // Other prompts return the base result, so the WebView's default prompt handling applies.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Same close-question dialog as onJsPrompt, but the answer goes through a plain JsResult.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // 构建一个Builder来显示网页中的对话框
            if (TextUtils.equals(message, "是否关闭窗口?")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UIWVAProtocol.this);
                builder.setTitle("提示您：");
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        UIWVAProtocol.this.finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                builder.create();
                builder.show();
                return true;
            }
            // Messages other than the close question fall back to the WebView's default handling.
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * Handled the same way as onJsAlert. OK reports true to the script's confirm call and
         * closes the activity; Cancel reports false.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            if (TextUtils.equals(message, "是否关闭窗口?")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UIWVAProtocol.this);
                builder.setTitle("提示您：");
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        UIWVAProtocol.this.finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                builder.create();
                builder.show();
                return true;
            }
            // Confirm is treated like alert: only the close question opens a dialog here, others
            // fall back to the WebView's default handling.
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(null, "", "", null);
        }
    }

}
