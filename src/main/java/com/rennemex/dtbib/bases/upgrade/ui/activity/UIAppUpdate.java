/*
 * Shows an update dialog from the intent extras "url", "description" and "status", downloads the
 * package to AppConfig.apkPath on a new thread, and passes it to the system installer. The
 * download thread sends progress through U.sendMsgToHandler to progressHandler. The handler
 * updates the progress bar and size text on the main thread and, at 100 percent, sets
 * downloadFinished so the OK button installs instead of downloading. When "status" is true or
 * absent, cancel and back call AppManager2's finishAll. onDestroy drops queued progress messages
 * and clears the handler field.
 */
package com.rennemex.dtbib.bases.upgrade.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.AppManager2;
import com.rennemex.dtbib.bases.utils.U;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UIAppUpdate extends Activity implements View.OnClickListener {

    private String description;
    private String url;
    /**
     * Forced mode; "status" defaults to true when the extra is absent.
     */
    private boolean forced;
    private TextView descriptionView;
    private ProgressBar progressBar;
    private TextView sizeView;
    /**
     * Set by progressHandler at 100 percent; onClick reads it to choose between downloading and
     * installing.
     */
    private boolean downloadFinished = false;
    private boolean downloadCancelled = false;
    private int progress = 0;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击外面事件
        this.setFinishOnTouchOutside(false);

        setContentView(R.layout.update);

        this.url = getIntent().getStringExtra("url");
        this.description = getIntent().getStringExtra("description");
        this.forced = getIntent().getBooleanExtra("status",true);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.update_btn_cancel).setOnClickListener(this);
        findViewById(R.id.update_btn_ok).setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.update_progressbar);
        descriptionView = (TextView) findViewById(R.id.update_qz);
        sizeView = (TextView) findViewById(R.id.update_size);

        // Both branches show the description; forced mode also relabels the cancel button "退出",
        // because cancel then calls finishAll.
        if (forced) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
            ((TextView) findViewById(R.id.update_btn_cancel)).setText("退出");
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }
    }

    @Override
    public void onClick(View view) {
            switch (view.getId()){
                case R.id.update_btn_cancel:
                    if (forced) {
                        //强更，取消只能退出应用
                        finish();
                        AppManager2.getInstance().finishAll();
                    } else {
                        finish();
                    }
                    break;
                case R.id.update_btn_ok:
                    // The button is disabled while the download runs so another tap cannot start a
                    // second thread; a failure or reaching 100 percent enables it again.
                    if (!downloadFinished) {
                        startDownload();
                        findViewById(R.id.update_btn_ok).setEnabled(false);
                    }else {
                        installApk();
                    }
                    break;
        }
    }

    /**
     * Returns silently when no file exists at AppConfig.apkPath. The FileProvider authority must
     * match one declared for this package, or getUriForFile throws.
     */
    private void installApk() {
        File apkfile = new File(AppConfig.apkPath);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // the installer reads the package through the app's FileProvider (a file:// Uri may not leave the app)
        i.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkfile), "application/vnd.android.package-archive");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(i);
        // finishAll runs as soon as the installer is launched, not when installation completes.
        AppManager2.getInstance().finishAll();
    }

    /**
     * Network and file I/O run on a new plain thread for each call; view changes return to the
     * main thread through progressHandler or runOnUiThread.
     */
    private void startDownload() {
        new Thread() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream os = null;
                int totalLen = 0;
                try {
                    URL url = new URL(UIAppUpdate.this.url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Asks for an uncompressed body so the bytes read can be compared with
                    // Content-Length.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    // HttpURLConnection returns -1 when the server declares no length.
                    int contentLength = conn.getContentLength();
                    // Total in megabytes with two decimals (3,145,728 bytes gives "3.00"); it is
                    // built once and sent with every progress message.
                    String total = String.format("%.2f", (double) (contentLength) / (1024 * 1024));
                    is = conn.getInputStream();
                    os = new FileOutputStream(getApkFile());
                    byte[] buffer = new byte[1024];
                    while (UIAppUpdate.this.downloadCancelled != true) {
                        int len = is.read(buffer);
                        if (len == -1) {
                            // The stream has ended: short of a declared length the file is cut off,
                            // with no length given it is complete.
                            if (contentLength > 0) {
                                throw new IOException("download ended at " + totalLen + " of " + contentLength + " bytes");
                            }
                            len = 0;
                            // With no declared length, the bytes read become the length, so
                            // progress computes to 100 (after at least one byte) and the equality
                            // check ends the loop.
                            contentLength = totalLen;
                        }
                        totalLen += len;
                        // For example, 786,432 of 3,145,728 bytes gives 25 and the text
                        // "0.75M/3.00M".
                        int progress = (int) ((float) totalLen / contentLength * 100);
                        String downloaded = String.format("%.2f", (double) (totalLen) / (1024 * 1024));
                        // The progressHandler field is read at each call, and after onDestroy it
                        // is null.
                        U.sendMsgToHandler(progressHandler, 1, progress, downloaded+"M/"+total+"M");
                        os.write(buffer, 0, len);
                        if (totalLen == contentLength) {
                            // The last chunk is reported a second time just before the loop exits.
                            U.sendMsgToHandler(progressHandler, 1, progress, downloaded+"M/"+total+"M");
                            break;
                        }
                    }
                    os.flush();
                } catch (Exception e) {
                    // The user is told, and the button offers the download again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            U.show(UIAppUpdate.this, "下载失败，请重试", Toast.LENGTH_SHORT);
                            findViewById(R.id.update_btn_ok).setEnabled(true);
                        }
                    });
                } finally {
                    // Runs on success and failure alike; an IOException from close is swallowed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }.start();
    }

    /**
     * Creates AppConfig.downloadDir when it is missing, before the caller writes to
     * AppConfig.apkPath.
     */
    private File getApkFile() {
        File destDir = new File(AppConfig.downloadDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(AppConfig.apkPath);
    }

    /**
     * Built during field initialisation on the main thread, so messages are handled on the main
     * looper, where views can be changed.
     */
    private Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }
            int progress = Integer.valueOf(msg.arg1);
            String text = "0M/0M";
            if (null != msg.obj) {
                text = (String) msg.obj;
            }
            sizeView.setText(text);
            progressBar.setProgress(progress);
            // At 100 the OK button reads "安装" and is enabled, which sends the next click to
            // installApk.
            if (100 == progress) {
                downloadFinished = true;
                ((TextView) findViewById(R.id.update_btn_ok)).setText("安装");
                findViewById(R.id.update_btn_ok).setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued progress messages so none reach the destroyed activity's views, then
        // clears the field the download thread reads.
        progressHandler.removeMessages(1);
        progressHandler = null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super still runs after finishAll, so the default back handling applies as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && forced) {
            AppManager2.getInstance().finishAll();
        }
        return super.onKeyDown(keyCode, event);
    }
}
