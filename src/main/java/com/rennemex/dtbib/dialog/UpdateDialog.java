/*
 * Shows an update prompt and, on confirm, downloads the package on a background thread into
 * app-specific external storage, then starts the system installer on the UI thread. A forced
 * update removes the cancel path and closes the current screen once the installer starts.
 */
package com.rennemex.dtbib.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.rennemex.dtbib.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新框：版本名、大小、更新说明；"立即更新"下载安装包后打开安装。强制更新时不能取消，也没有取消按钮。
 */
public class UpdateDialog {

    public static class Builder {
        private final Activity activity;
        private String versionName = "";
        private String fileSize = "";
        private boolean forceUpdate;
        private String updateLog = "";
        private String downloadUrl;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setVersionName(String v) { versionName = v; return this; }
        public Builder setFileSize(String s) { fileSize = s; return this; }
        public Builder setForceUpdate(boolean f) { forceUpdate = f; return this; }
        public Builder setUpdateLog(String l) { updateLog = l; return this; }
        public Builder setDownloadUrl(String u) { downloadUrl = u; return this; }

        public AlertDialog show() {
            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                    .setTitle("发现新版本 " + versionName)
                    .setMessage("大小：" + fileSize + "\n" + updateLog)
                    .setCancelable(!forceUpdate)
                    .setPositiveButton("立即更新", (d, w) -> download());
            if (!forceUpdate) {
                b.setNegativeButton("以后再说", null);
            }
            return b.show();
        }

        private void download() {
            Tools.showToast(activity, "开始下载");
            // The file goes under the app's external files directory; for example, version "2.1.0"
            // gives update-2.1.0.apk, and an existing file of that name is overwritten.
            final File apk = new File(activity.getExternalFilesDir(null), "update-" + versionName + ".apk");
            // Network I/O is not allowed on the main thread, so the download runs on its own
            // thread.
            new Thread(() -> {
                // try-with-resources closes the response and the streams even when an error is
                // thrown.
                try (Response r = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status is turned into an exception, so the catch below shows
                        // the failure toast.
                        throw new java.io.IOException("HTTP " + r.code());
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        // Copies in 8 KB chunks until read signals the end of the stream.
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    // Toasts and starting activities have to happen on the UI thread.
                    activity.runOnUiThread(() -> {
                        Tools.showToast(activity, "下载完成");
                        // The authority, the package name plus ".fileprovider", must match the
                        // provider declared for the app, or getUriForFile throws.
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        // the installer reads the package through the app's FileProvider (a file:// Uri may not leave the app)
                        install.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
                        // NEW_TASK starts the installer in its own task, and the read grant lets
                        // it open the content Uri.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(install);
                        // On a forced update the current screen is finished as soon as the
                        // installer has been started.
                        if (forceUpdate) {
                            activity.finish();
                        }
                    });
                } catch (Exception e) {
                    // Any failure during the request, the copy or the HTTP status check ends in
                    // this toast.
                    activity.runOnUiThread(() -> Tools.showToast(activity, "下载失败，请稍后重试"));
                }
            }).start();
        }
    }
}
