/*
 * Hosts a WebView that loads a URL from the launching intent and sends the login key as a cookie
 * and, when needed, as a query parameter. The chrome client stores the file callback WebView
 * passes in and opens a camera-or-gallery chooser. onActivityResult and handleFileChooserResult
 * later return the gallery URI or the camera file in imagePath and clear that callback. The static
 * instance field points at the live activity from onCreate until onDestroy, and a receiver
 * registered in onCreate clears WebView caches on request. downloadImage fetches an image through
 * ImageLoader; saveBitmap writes it as a PNG and asks the media scanner to index it.
 */
package com.rennemex.dtbib.models.addcommercial.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.bases.utils.ui.TalkingDataHTML;
import com.rennemex.dtbib.models.addcommercial.utils.CacheDirs;
import com.rennemex.dtbib.models.addcommercial.utils.UpChat;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.message.broadcast.MyJPushReceiver;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;

@SuppressLint("HandlerLeak")
public class AddCommercialAty extends Activity implements View.OnClickListener {

    private WebView webView;

    private TextView titleView;

    private TextView rightTextView;

    private ProgressBar progressBar;

    private MaterialDialog loadingDialog;

    /**
     * 上下文
     **/
    public static AddCommercialAty instance = null;

    String imagePath;
    ValueCallback<Uri> uriCallback;
    ValueCallback<Uri[]> uriArrayCallback;
    /**
     * Request code used for the chooser and checked in both result handlers.
     */
    final int requestCode = 1;

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The single-file callback is cleared inside its own branch, while handleFileChooserResult
        // clears the array callback. When both are set, only the array callback is answered.
        if (requestCode == this.requestCode) {
            if (uriCallback == null && uriArrayCallback == null) {
                return;
            }
            // Null for a cancelled result or for an intent without data. Only the single-file
            // branch reads it.
            Uri uri = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (uriArrayCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uriCallback != null) {
                // Checks run in order: a non-OK result sends null (cancel); an OK result with no
                // data URI means the camera wrote to imagePath; otherwise the gallery URI is sent.
                if (resultCode != RESULT_OK) {
                    uriCallback.onReceiveValue(null);
                } else if (intent == null || uri == null) {//相机
                    Uri iUri = Uri.parse(imagePath);
                    uriCallback.onReceiveValue(iUri);
                } else {//相册
                    uriCallback.onReceiveValue(uri);
                }
                uriCallback = null;
            }
        }
    }

    @SuppressLint("NewApi")
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Repeats the request code and callback checks, so a call for any other result returns
        // quietly.
        if (requestCode != this.requestCode || uriArrayCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {//相册
                    results = new Uri[]{Uri.parse(dataString)};
                } else {//拍照
                    results = new Uri[]{Uri.parse(imagePath)};
                }
            } else {//拍照
                results = new Uri[]{Uri.parse(imagePath)};
            }
        }

        // Null results mean cancel. Clearing the field afterwards makes a later result for the
        // same code hit the early return instead of calling a used callback again.
        uriArrayCallback.onReceiveValue(results);
        uriArrayCallback = null;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_addcommercial_layout);
        //添加cookie
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // The cookie is set and synced before the first loadUrl below, so the first request
        // carries the key.
        String cookie = "LOGINKEY=" + APLike.getLoginKey();
        cm.setCookie(AppConfig.COOKIE_URL, cookie);
        CookieSyncManager.getInstance().sync();

        // The receiver stays registered for the activity's lifetime. onDestroy unregisters it, so
        // the two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rennemex.dtbib.clearWebViewCache");
        this.registerReceiver(clearCacheReceiver, filter);

        // Empties the image cache dir on each creation, removing earlier camera files. New
        // captures go into this same dir.
        File file = new File(CacheDirs.getImageCacheDir().getPath());
        CacheDirs.clearDir(file);
        // onDestroy resets this only if it still refers to this activity, so an older activity
        // that finishes late does not wipe a newer one.
        instance = this;
        // UpChat is given this activity before the object from UpChat.newInstance() is registered
        // with the WebView below.
        UpChat.newInstance().init(this);
        titleView = (TextView) this.findViewById(R.id.h_header_title);
        rightTextView = (TextView) this.findViewById(R.id.h_right_tv);
        rightTextView.setOnClickListener(this);
        this.findViewById(R.id.h_left_close).setOnClickListener(this);
        findViewById(R.id.h_left_close).setVisibility(View.VISIBLE);
        this.findViewById(R.id.h_left_tv).setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.wv_main_progressbar);
        webView = (WebView) findViewById(R.id.wv_addcommercail);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so each new load restarts
                // it. The window progress feature runs 0 to 10000, hence newProgress * 100, so 45
                // becomes 4500.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // All three overloads funnel into the one-argument form and ignore acceptType and
                // capture, so any file input opens the image chooser.
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uriCallback = valueCallback;
                openImageChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true tells WebView this code will call valueCallback itself.
                // onActivityResult does so through handleFileChooserResult.
                uriArrayCallback = valueCallback;
                openImageChooser();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin without asking. Passing retain as false means
                // the grant is not remembered for later requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network, while the application cache is still enabled
        // with a 1024 * 1024 byte limit.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(1024 * 1024);

        // The private "database" app dir also serves as the geolocation database path.
        String appCachePath = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();

        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(appCachePath);
        // A fixed marker and the value of U.loadVersion(this) are appended directly after the
        // stock user agent, with no separating space.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + "LEFUPAI/"
                + U.loadVersion(this));

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书校验失败时拒绝加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation returns true, so WebView never loads the URL on its own.
                // Ordinary URLs are loaded into this same view, while URLs containing talkingdata
                // are decoded as UTF-8 and passed to TalkingDataHTML instead. Any exception is
                // only logged.
                LogUtil.e("fk", "shouldOverrideUrlLoading url==" + url);
                try {
                    if (!url.contains("talkingdata")) {
                        view.loadUrl(url);
                    } else {
                        String decodedURL = URLDecoder.decode(url, "UTF-8");

                        TalkingDataHTML.GetInstance().execute(
                                AddCommercialAty.this, decodedURL, view);
                        LogUtil.e("fk", "decodedURL==" + decodedURL);
                    }

                } catch (Exception e) {
                    LogUtil.e("fk", "shouldOverrideUrlLoading error: " + e);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The bridge is registered under upChat before any load, so script on the first page can
        // call it. The host check below may remove it again.
        webView.addJavascriptInterface(UpChat.newInstance(), "upChat");
        // Starts empty so missing extras reach the log branch. A null from getString is also
        // treated as empty.
        String uri = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            uri = bundle.getString("url");
        }
        if (!TextUtils.isEmpty(uri)) {
            // A page on another host gets neither the login key nor the page bridge.
            boolean otherHost = (uri.startsWith("http://") || uri.startsWith("https://"))
                    && !TextUtils.equals(Uri.parse(uri).getHost(), Uri.parse(AppConfig.H5_BASE_URL).getHost());
            if (otherHost) {
                webView.removeJavascriptInterface("upChat");
            }
            if (uri.contains("todoList") || uri.contains("confrimPosOrder") || uri.startsWith("http://") || uri.startsWith("https://")) {
                if (uri.contains("?") || uri.contains("loginKey") || uri.contains("LOGINKEY") || otherHost) {
                    webView.loadUrl(uri);
                } else {
                    webView.loadUrl(uri + "?LOGINKEY=" + APLike.getLoginKey());
                }
            } else {
                // Paths that are neither absolute nor matched above are joined to H5_BASE_URL and
                // always get "?LOGINKEY=<key>".
                webView.loadUrl(AppConfig.H5_BASE_URL + uri + "?" + "LOGINKEY"
                        + "=" + APLike.getLoginKey());
            }
        } else {
            LogUtil.e("fk", "uri is empty");
        }
        LogUtil.e("fk", "h5 url is " + uri);
    }

    private void openImageChooser() {
        // Offers camera and gallery whatever accept type the page asked for. Each call picks a new
        // timestamped file, so imagePath always names the latest capture target.
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imagePath = new File(CacheDirs.getImageCacheDir().getPath() + "/ocr_temp_" + System.currentTimeMillis() + ".jpg");
        this.imagePath = "file://" + imagePath.getAbsolutePath();
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imagePath));
        Intent chooserIntent = createChooserIntent(takePhotoIntent);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        startActivityForResult(chooserIntent, requestCode);
    }

    private Intent createChooserIntent(Intent... intents) {
        // Wraps the given intents as EXTRA_INITIAL_INTENTS of an ACTION_CHOOSER. The caller then
        // adds the gallery intent as EXTRA_INTENT.
        Intent result = new Intent(Intent.ACTION_CHOOSER);
        result.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        result.putExtra(Intent.EXTRA_TITLE, "操作选择");
        return result;
    }

    /**
     * 跳转 upchat app
     */
    public void openUpChat(String ocrDoc, String uChatCustomStr) {
        UpChat.newInstance().jumpUpChatApp(ocrDoc, uChatCustomStr);
    }

    /**
     * 拨打电话
     */
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + phone)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the launch intent, or the newest one once onNewIntent has called setIntent. A
        // return through the custom scheme therefore lands in UpChat.upChatReturnUrl either way.
        // String.valueOf turns a missing data URI into the text "null".
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getScheme())) {
            if ("lefubao".equals(intent.getScheme())) {
                UpChat.upChatReturnUrl = String.valueOf(intent.getData());
                LogUtil.e("fk", "upChatReturnUrl==" + UpChat.upChatReturnUrl);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that onResume, which runs after this, and onKeyDown read it
        // instead of the launch intent.
        setIntent(intent);
        if (intent != null && !TextUtils.isEmpty(intent.getScheme())) {
            if ("lefubao".equals(intent.getScheme())) {
                UpChat.upChatReturnUrl = String.valueOf(intent.getData());
                LogUtil.e("fk", "upChatReturnUrl==" + UpChat.upChatReturnUrl);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.h_left_tv:// 返回按钮
                // The back button steps through web history first and closes only at the first
                // page. The close button finishes at once.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.h_left_close:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 下载图片
     */
    public void downloadImage(String imageUrl) {
        // The indeterminate dialog stays up until the listener's failure path or saveBitmap
        // dismisses it.
        loadingDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在下载，请稍后...")
                .progress(true, 0)
                .show();

        // RGB_565 uses two bytes per pixel and has no alpha, so the saved PNG has no transparency.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().loadImage(imageUrl, options, new ImageLoadListener());
    }

    /**
     * Path of the last saved image, rebuilt from AppConfig.IMAGE_SAVE_DIR and the current time on
     * each save.
     */
    private String savedImagePath;

    class ImageLoadListener extends SimpleImageLoadingListener {

        public ImageLoadListener() {
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            super.onLoadingStarted(imageUri, view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);
            // Dialog and toast work is posted with runOnUiThread, so it runs on the main thread
            // whichever thread calls the listener.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    loadingDialog.dismiss();
                    Toast.makeText(AddCommercialAty.this, "图片保存失败", Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
            super.onLoadingComplete(imageUri, view, bitmap);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Because saveBitmap is called inside the posted Runnable, the file write also
                    // runs on the main thread.
                    saveBitmap(bitmap);
                }
            });
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            super.onLoadingCancelled(imageUri, view);
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // The file name is <millis>.png joined straight onto IMAGE_SAVE_DIR, so that dir string
        // must end with a separator.
        savedImagePath = AppConfig.IMAGE_SAVE_DIR + System.currentTimeMillis() + ".png";
        File imageFile = new File(savedImagePath);
        // Missing parent folders are created. If that fails, opening the stream throws and the
        // catch below reports the failure.
        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // The quality value of 100 has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            loadingDialog.dismiss();
            Toast.makeText(this, "图片已经保存到" + savedImagePath, Toast.LENGTH_LONG).show();
            // The scan broadcast asks the media store to index the new file so it appears in
            // gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(imageFile);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (Exception e) {
            LogUtil.e("fk", "图片保存失败");
            loadingDialog.dismiss();
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_LONG).show();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtil.e("fk", "图片保存失败");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView cannot be used after destroy, so nothing below or later may touch it.
        webView.destroy();
        this.unregisterReceiver(clearCacheReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 清除 WebView缓存
     */
    public void clearWebViewCache() {
        LogUtil.e("fk", "clearWebView");
        // Deletes the two WebView database files by name, then clears the view's cache including
        // disk files, its history and its form data, and finally empties the app cache dir.
        this.deleteDatabase("WebView.db");
        this.deleteDatabase("WebViewCache.db");
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        if (this.getCacheDir() != null) {
            CacheDirs.clearDir(this.getCacheDir());
        }
    }

    BroadcastReceiver clearCacheReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("fk", "clearWebViewCacheReceiver");
            // Removes any sticky copy of the request, so a later registration does not replay it
            // and clear the cache again.
            AddCommercialAty.this.removeStickyBroadcast(intent);
            clearWebViewCache();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When launched with a non-empty message under MyJPushReceiver.extraKey, back opens UINavi
        // and finishes. super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().getExtras() != null) {
            String message = getIntent().getExtras().getString(MyJPushReceiver.extraKey);
            if (!TextUtils.isEmpty(message)) {
                startActivity(new Intent(this, UINavi.class));
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
