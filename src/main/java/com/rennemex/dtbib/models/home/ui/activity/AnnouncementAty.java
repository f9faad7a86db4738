/*
 * Shows a list of announcement entries one at a time in a WebView, taking the list from the
 * Serializable "announcementValue" extra. onCreate loads the first entry and moves index to the
 * next position to load. Each tap on the next button loads the entry at index and advances. Once
 * the last entry is shown, the button reads close and the next tap finishes the activity.
 * loadDetail sends the login key as both a cookie and a header, and the inner WebViewClient keeps
 * adding the header to links that stay on the base host.
 */
package com.rennemex.dtbib.models.home.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeContentModel;
import com.rennemex.dtbib.models.home.network.respmodel.RespNoticeModel;

import java.util.HashMap;
import java.util.Map;

public class AnnouncementAty extends Activity {

    private WebView webView;

    private TextView nextButton;

    /**
     * Entries come from notice.getContent(); onCreate reads position 0 without checking, so the
     * list needs at least one entry.
     */
    private RespNoticeModel notice;
    /**
     * Position of the entry the next tap will load, not the one on screen. With three entries,
     * onCreate shows 0 and sets 1; the taps then show 1 (index 2), show 2 (lastPage set), and
     * close.
     */
    private int index = 0;

    private boolean lastPage = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置窗口样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not finish it; with the back key also swallowed, the
        // button is the only way out.
        setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gonggao_lay);
        //获取参数
        Bundle extras = getIntent().getExtras();
        notice = (RespNoticeModel) extras.getSerializable("announcementValue");

        //初始化控件
        webView = (WebView) findViewById(R.id.gonggao_webview);
        nextButton = (TextView) findViewById(R.id.gonggao_next);
        loadDetail(notice.getContent().get(index).getId());
        // A single entry falls into the second branch: index stays 0 and the button reads close at
        // once.
        if (index < notice.getContent().size() - 1) {
            index++;
        } else if (index == notice.getContent().size() - 1) {
            lastPage = true;
            nextButton.setText(R.string.tz_close);
        } else {
            lastPage = true;
            nextButton.setText(R.string.tz_close);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastPage) {
                    AnnouncementAty.this.finish();
                } else {
                    // Same three-way split as in onCreate; the last branch is reached only if
                    // index has passed the last position.
                    if (index < notice.getContent().size() - 1) {
                        loadDetail(notice.getContent().get(index).getId());
                        index++;
                    } else if (index == notice.getContent().size() - 1) {
                        loadDetail(notice.getContent().get(index).getId());
                        lastPage = true;
                        nextButton.setText(R.string.tz_close);
                    } else {
                        lastPage = true;
                        nextButton.setText(R.string.tz_close);
                    }
                }
            }
        });
    }



    /**
     * Writes the login key as a LOGINKEY cookie for this exact detail URL and syncs it, then also
     * sends it as a request header. A new WebViewClient is installed after each loadUrl call.
     */
    private void loadDetail(int messageId) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConfig.BASE_URL + "message/toDetail?messageId=" + messageId, "LOGINKEY=" + APLike.getLoginKey());
        CookieSyncManager.getInstance().sync();
        HashMap<String, String> header_map = new HashMap<String, String>();
        header_map.put("LOGINKEY", APLike.getLoginKey());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The URL and headers go to RequestHooker.requestHook before the WebView loads them.
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, AppConfig.BASE_URL + "message/toDetail?messageId=" + messageId, header_map);
        webView.loadUrl(AppConfig.BASE_URL + "message/toDetail?messageId=" + messageId, header_map);
        webView.setWebViewClient(new AnnouncementWebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so it never closes the activity.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }


    class AnnouncementWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Returns true in both branches, so the view does not follow the link by itself and this
         * code reloads it. Off-host URLs are loaded without headers, so only the base host gets
         * the login key.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isBaseHost(url)) {
                RequestHooker.requestHook(RequestHooker.RequestType.HTML, url);
                view.loadUrl(url);
                return true;
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("LOGINKEY", APLike.getLoginKey());
            RequestHooker.requestHook(RequestHooker.RequestType.HTML, url,map);
            view.loadUrl(url, map);
            return true;
        }

        private boolean isBaseHost(String url) {
            if (url == null) {
                return false;
            }
            Uri base = Uri.parse(AppConfig.BASE_URL);
            Uri target = Uri.parse(url);
            return base.getHost() != null
                    && base.getHost().equalsIgnoreCase(target.getHost())
                    && base.getScheme() != null
                    && base.getScheme().equalsIgnoreCase(target.getScheme())
                    && base.getPort() == target.getPort();
        }

        /**
         * 页面加载错误
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error shows the no_net message.
            Toast.makeText(AnnouncementAty.this,
                    getString(R.string.no_net),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
