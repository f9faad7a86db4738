/*
 * Shows a server page in a WebView and serves the requests that page raises. MyWebChromeClient
 * receives this activity's handler, and the handler turns each message into an action: starting
 * another screen, dialing, showing a toast, or starting a photo capture. takePhoto stores the
 * upload suffix, field name and recognize flag in fields. The TakePictureManager callback reads
 * them later to pick the recognizing or the plain upload thread. Results come back to the handler,
 * and callPage passes them to the page function named by that field. The public static flags are
 * reset on every onCreate.
 */
package com.rennemex.dtbib.models;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.upgrade.service.UpdateService;
import com.rennemex.dtbib.bases.utils.RequestHooker;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.webUtils.MyWebChromeClient;
import com.rennemex.dtbib.bases.utils.webUtils.MyWebViewClient;
import com.rennemex.dtbib.bases.utils.webUtils.UploadRecognizePicThread;
import com.rennemex.dtbib.bases.utils.webUtils.UploadThread;
import com.rennemex.dtbib.models.addcommercial.utils.UpChat;
import com.rennemex.dtbib.models.agreement.ui.activity.AgreementAty;
import com.rennemex.dtbib.models.agreement.ui.activity.EPP;
import com.rennemex.dtbib.models.personalcenter.login.LoginActivity;
import com.rennemex.dtbib.utils.TakePictureManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用服务端页面：标题取 extra "title"，地址为 BASE_URL + extra "url"（有 "messageId" 时带上），
 * 页面通过 MyWebChromeClient 的 confirm/alert 协议把请求发到本页的 Handler
 */
public class WVA extends Activity implements View.OnClickListener {

    /**
     * 非 0 时页面加载完成后回调 onPageReady
     */
    public static int reloadFlag = 0;
    /**
     * 页面中确认"logout"后置为 true，离开本页时退出登录
     */
    public static boolean logoutFlag = false;
    /**
     * 当前识别类型："0" 营业执照，"1" 身份证
     */
    public static String recognizeType;

    private WebView webView;
    private TakePictureManager takePictureManager;
    /**
     * 待拍照片的上传地址后缀与字段名（页面以同名函数接收结果），是否交给识别
     */
    private String uploadSuffix, uploadField;
    /**
     * Read by the capture callback, so it must be set before the camera starts; takePhoto sets it
     * together with the suffix and field.
     */
    private boolean recognize;

    /**
     * The no-argument Handler binds to the looper of the creating thread, here the UI thread. The
     * chrome client and the upload threads are given this handler, and each case reads its values
     * from the message Bundle.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case 776://check_version@
                    startService(new Intent(WVA.this, UpdateService.class));
                    break;
                case 775://sign_contract@pic@cust@contract
                    startActivity(new Intent(WVA.this, AgreementAty.class).putExtras(data));
                    break;
                case 784://open_page@url
                    // Opens the target in a fresh WVA with the same title. A relative url is
                    // resolved against BASE_URL in that instance's onCreate.
                    Intent page = new Intent(WVA.this, WVA.class);
                    page.putExtra("title", getIntent().getStringExtra("title"));
                    page.putExtra("url", data.getString("dataFromPage"));
                    startActivity(page);
                    break;
                case 772://open_camera@地址后缀@字段名
                    // With a payload such as suffix@field, index 0 is the suffix and the last
                    // piece is the field name. A payload with no '@' yields the same string for
                    // both.
                    String[] camera = data.getString("dataFromPage", "").split("@");
                    takePhoto(camera[0], camera[camera.length - 1], false);
                    break;
                case 773://identifyImg@类型@地址后缀@字段名
                    // Stores the type in the static recognizeType, then starts the camera in
                    // recognize mode. In this mode the suffix and field come from their own bundle
                    // keys, not from the split payload.
                    recognizeType = data.getString("dataFromPage");
                    takePhoto(data.getString("recognizeUrlSuffex"), data.getString("uploadFileName"), true);
                    break;
                case 790:
                    // Both upload results are returned through callPage, so uploadField must still
                    // hold the field of the latest capture.
                    callPage(data.getString("resData"));
                    break;
                case 787:
                    callPage(data.getString("recognizeData"));
                    break;
                case 777://show_img@图片路径
                    startActivity(new Intent(WVA.this, EPP.class).putExtra("url", data.getString("dataFromPage")));
                    break;
                case 808://alert 中的 qrcode 扫码图片
                    startActivity(new Intent(WVA.this, EPP.class).putExtra("url", data.getString("image_url")));
                    break;
                case 12401://show_sign_pic@已签协议图片路径
                    startActivity(new Intent(WVA.this, EPP.class).putExtra("url", data.getString("picPath")));
                    break;
                case 809://java|app|uchat|U聊协议地址|U聊下载地址
                    UpChat.newInstance().init(WVA.this);
                    UpChat.newInstance().getJumpUpChatUrl(data.getString("dataFromPage"));
                    break;
                case 816://java|call|号码
                    // Splits on an escaped pipe and dials the last piece, so java|call|123 fills
                    // the dialer with 123. ACTION_DIAL does not place the call itself.
                    String[] call = data.getString("dataFromPage", "").split("\\|");
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call[call.length - 1])));
                    break;
                case 788:
                case 791:
                case 806:
                    // The three error codes share one short toast showing the sendError text.
                    U.show(WVA.this, data.getString("sendError"), Toast.LENGTH_SHORT);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aty_wva_layout);
        // The flags are static, so values left by an earlier instance are cleared before this page
        // loads.
        reloadFlag = 0;
        logoutFlag = false;

        ((TextView) findViewById(R.id.h_header_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.h_left_tv).setOnClickListener(this);

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // A relative address is appended to BASE_URL, so '/a/b.html' becomes BASE_URL +
        // '/a/b.html'. Absolute http and https addresses are used unchanged.
        url = url.startsWith("http://") || url.startsWith("https://") ? url : AppConfig.BASE_URL + url;
        String messageId = getIntent().getStringExtra("messageId");
        if (!TextUtils.isEmpty(messageId)) {
            // Adds the id as a query parameter, using '&' when a query already exists: 'p?x=1'
            // with id 5 gives 'p?x=1&messageId=5'.
            url = url + (url.contains("?") ? "&" : "?") + "messageId=" + messageId;
        }

        // The login key is set as a cookie for BASE_URL before the page loads, and sync pushes it
        // into the WebView cookie store.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConfig.BASE_URL, "LOGINKEY=" + APLike.getLoginKey());
        CookieSyncManager.getInstance().sync();

        webView = (WebView) findViewById(R.id.wva_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new MyWebViewClient(this, this));
        webView.setWebChromeClient(new MyWebChromeClient(this, handler, (ProgressBar) findViewById(R.id.wva_progressbar)));
        Map<String, String> headers = new HashMap<>();
        // The LOGINKEY header is added only when the page host equals BASE_URL's host; a page on
        // any other host loads with an empty header map.
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConfig.BASE_URL).getHost())) {
            headers.put("LOGINKEY", APLike.getLoginKey());
        }
        // RequestHooker is given the url and the header map before loading, and that same map is
        // then passed to loadUrl.
        RequestHooker.requestHook(RequestHooker.RequestType.HTML, url, headers);
        webView.loadUrl(url, headers);

        takePictureManager = new TakePictureManager(this);
        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean isTailor, boolean isCrop, File outFile, Uri filePath) {
                // Uploads the photo under the field chosen in takePhoto, together with the WebView
                // user agent and the current login key.
                Map<String, String> files = new HashMap<>();
                files.put(uploadField, outFile.getPath());
                String ua = webView.getSettings().getUserAgentString();
                if (recognize) {
                    new UploadRecognizePicThread(handler, WVA.this, uploadSuffix, ua, APLike.getLoginKey(), files).start();
                } else {
                    new UploadThread(handler, WVA.this, uploadSuffix, ua, APLike.getLoginKey(), files, null).start();
                }
            }

            // Failures, including denied permissions, are ignored, so the page receives no answer
            // for that capture.
            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {
            }
        });
    }

    /**
     * 拍照，照片以字段 field 上传到 AppConfig.baseUrl + suffix；recognize 时上传后校验识别结果
     */
    private void takePhoto(String suffix, String field, boolean recognize) {
        uploadSuffix = suffix;
        uploadField = field;
        this.recognize = recognize;
        // The three fields are set first because the capture result arrives later, through the
        // callback.
        takePictureManager.startTakeWayByCarema(false);
    }

    /**
     * 把上传结果交给页面中与上传字段同名的函数
     */
    private void callPage(String value) {
        // Backslashes are escaped before quotes so the value stays one single-quoted JavaScript
        // string; a'b is sent as field('a\'b').
        webView.loadUrl("javascript:" + uploadField + "('" + value.replace("\\", "\\\\").replace("'", "\\'") + "')");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the manager can finish the capture flow it started and then fire the
        // callback.
        takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    /**
     * 页面在 reloadFlag 置位后重新加载完成：复位标志并丢弃旧的浏览历史
     */
    public void onPageReady() {
        // Clearing the history keeps back from returning to pages loaded before the reload.
        reloadFlag = 0;
        webView.clearHistory();
    }

    private void goBack() {
        // After a logout confirmed in the page, back goes to the login screen instead of walking
        // the history. The flag is cleared first so this happens only once.
        if (logoutFlag) {
            logoutFlag = false;
            APLike.logOut();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (webView != null && webView.canGoBack()) {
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
        // Back is consumed here so it walks the WebView history before the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped so none starts a screen or touches the WebView after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
