/*
 * Loads a web page inside the shared web view screen and sends the user's login key as a cookie
 * and, when needed, as a query parameter. When the page asks for a file, the superclass calls
 * onShowFileChooser or onShowFileSelector. Each stores its callback in a field and opens a
 * camera-or-gallery chooser. onActivityResult later returns the picked or photographed image
 * through whichever callback is set, then clears both. The photo file path is chosen before the
 * chooser starts and kept in imagePath, so a camera result, which brings back no data URI, can
 * still be returned.
 */
package com.rennemex.dtbib.models.addcommercial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.ui.CommonWebViewActivity;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.models.addcommercial.utils.CacheDirs;
import com.rennemex.dtbib.models.addcommercial.utils.UpChat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 商户进件页面
 */
public class AddCommercialActivity extends CommonWebViewActivity {

    String imagePath;
    /**
     * Callback from the single-file selector path. It is null when no selection is pending.
     */
    ValueCallback<Uri> uriCallback;
    /**
     * Callback from the multi-file chooser path. If both callbacks are set, onActivityResult
     * answers only this one and then clears both.
     */
    ValueCallback<Uri[]> uriArrayCallback;
    /**
     * Lets onActivityResult tell the chooser's result apart from other activity results.
     */
    final int requestCode = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加cookie
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // The cookie is set on AppConfig.COOKIE_URL and synced before any page is loaded below, so
        // the first request already carries the login key.
        String cookie = "LOGINKEY=" + APLike.getLoginKey();
        cm.setCookie(AppConfig.COOKIE_URL, cookie);
        CookieSyncManager.getInstance().sync();
        // Starts empty so that missing extras fall through to the log branch. getString can also
        // return null, which TextUtils.isEmpty treats as empty.
        String uri = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            uri = bundle.getString("url");
        }
        if (!TextUtils.isEmpty(uri)) {
            if (uri.contains("todoList") || uri.contains("confrimPosOrder") || uri.startsWith("http://") || uri.startsWith("https://")) {
                if (uri.contains("?") || uri.contains("loginKey") || uri.contains("LOGINKEY")) {
                    agentWeb.go(uri);
                } else {
                    agentWeb.go(uri + "?LOGINKEY=" + APLike.getLoginKey());
                }
            } else {
                // Relative paths always get "?LOGINKEY=" appended, without checking for an
                // existing query string.
                agentWeb.go(AppConfig.H5_BASE_URL + uri + "?" + "LOGINKEY" + "=" + APLike.getLoginKey());
            }
        } else {
            LogUtil.e("fk", "uri is empty");
        }
    }

    @Override
    protected String getUrl() {
        return super.getUrl();
    }

    @Override
    protected Map<String, Object> getJavaObjects() {
        // Builds the map of objects the superclass exposes to page script, keyed by the JavaScript
        // name. init(this) runs before the object is put in the map under upChat.
        Map<String, Object> map = new HashMap<String, Object>();
        UpChat.newInstance().init(this);
        map.put("upChat", UpChat.newInstance());
        return map;
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType) {
        // The superclass runs first. The callback is then kept for onActivityResult, and
        // openImageChooser decides what to do from acceptType.
        super.onShowFileChooser(filePathCallback, acceptType);
        uriArrayCallback = filePathCallback;
        openImageChooser(acceptType);
    }

    @Override
    public void onShowFileSelector(ValueCallback<Uri> filePathCallback, String acceptType) {
        super.onShowFileSelector(filePathCallback, acceptType);
        uriCallback = filePathCallback;
        openImageChooser(acceptType);
    }

    /**
     * acceptType must not be null. For any type containing "image", it opens a chooser with camera
     * capture as an initial option and gallery GET_CONTENT as the main intent. Any other type
     * answers each pending callback with null at once and clears both, so the page's file input is
     * not left waiting.
     */
    private void openImageChooser(@NonNull String acceptType) {
        if (acceptType.contains("image")) {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("image/*");
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The millisecond timestamp gives each capture a new file in the image cache dir,
            // ocr_temp_<millis>.jpg.
            File imagePath = new File(CacheDirs.getImageCacheDir().getPath() + "/ocr_temp_" + System.currentTimeMillis() + ".jpg");
            this.imagePath = "file://" + imagePath.getAbsolutePath();
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imagePath));
            Intent chooserIntent = createChooser(takePhotoIntent);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
            startActivityForResult(chooserIntent, requestCode);
        } else {
            if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(null);
            }
            if (uriCallback != null) {
                uriCallback.onReceiveValue(null);
            }
            uriCallback = null;
            uriArrayCallback = null;
        }
    }

    /**
     * Wraps the given intents as EXTRA_INITIAL_INTENTS of an ACTION_CHOOSER. The caller adds
     * EXTRA_INTENT afterwards, and the chooser lists it alongside them.
     */
    private Intent createChooser(Intent... intents) {
        Intent result = new Intent(Intent.ACTION_CHOOSER);
        result.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        result.putExtra(Intent.EXTRA_TITLE, "操作选择");
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.requestCode) {
            // A result for this request code with no pending callback is ignored.
            if (uriCallback == null && uriArrayCallback == null) {
                return;
            }
            // Null when the user cancelled or no intent came back. Only the single-file branch
            // reads it.
            Uri uri = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (uriArrayCallback != null) {
                Uri[] results = null;
                // On RESULT_OK, a data string means a gallery pick; without one, the result is
                // taken to be the camera photo at imagePath. Any other result code sends null,
                // which WebView treats as a cancelled choice.
                if (resultCode == RESULT_OK) {
                    String dataString = intent == null ? null : intent.getDataString();
                    if (dataString != null) {//相册
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {//拍照
                        results = new Uri[]{Uri.parse(imagePath)};
                    }
                }
                uriArrayCallback.onReceiveValue(results);
            } else if (uriCallback != null) {
                // Order of checks: a returned data URI wins, then an OK result means the camera
                // file, otherwise null is sent.
                if (uri != null) {
                    uriCallback.onReceiveValue(uri);
                } else if (resultCode == RESULT_OK) {//相机
                    Uri iUri = Uri.parse(imagePath);
                    uriCallback.onReceiveValue(iUri);
                } else {
                    uriCallback.onReceiveValue(null);
                }
            }
        }
        // Both callbacks are cleared after every result, including results for other request
        // codes, so the next chooser starts with none pending.
        uriCallback = null;
        uriArrayCallback = null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
