/*
 * Shows an update dialog built from the intent extras "url", "description" and "status", downloads
 * the package to AppConfig.apkPath on a ThreadPoolUtil worker, and hands the finished file to the
 * system installer. The worker posts progress messages to progressHandler, which updates the views
 * on the main thread. Once a message carries 100, the handler sets downloadFinished and turns the
 * OK button into an install button, so the next OK click calls installApk instead of
 * startDownload. In forced mode ("status" true or absent), cancelling or pressing back calls
 * exitApp, which calls AppManager2's finishAll.
 */
package com.rennemex.dtbib.bases.upgrade.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.AppManager2;
import com.rennemex.dtbib.bases.utils.ThreadPoolUtil;
import com.rennemex.dtbib.bases.utils.U;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 描    述: 软件更新新UI
 */

public class NewUIAppUpdate extends Activity implements View.OnClickListener{
    private TextView allSizeView;
    private TextView cancelButton;
    private Button okButton;
    private ProgressBar progressBar;
    private TextView descriptionView;
    private TextView sizeView;
    private String description;
    private String url;
    /**
     * Forced mode, read from "status", which defaults to true when the extra is absent.
     */
    private boolean forced;
    /**
     * Total download size in megabytes with two decimals, written by the worker once the response
     * length is known and read by progressHandler.
     */
    private String totalSize;
    /**
     * Set by progressHandler at 100 percent; onClick reads it to decide whether the OK button
     * downloads or installs.
     */
    private boolean downloadFinished = false;
    private boolean downloadCancelled = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击外面事件
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.new_updata);

        this.url = getIntent().getStringExtra("url");
        this.description = getIntent().getStringExtra("description");
        this.forced = getIntent().getBooleanExtra("status",true);

        //===控件初始化====
        allSizeView = (TextView) findViewById(R.id.update_all_size);
        cancelButton = (TextView) findViewById(R.id.update_btn_cancel);
        cancelButton.setOnClickListener(this);
        okButton = (Button) findViewById(R.id.update_btn_ok);
        okButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.update_progressbar);
        descriptionView = (TextView) findViewById(R.id.update_qz);
        sizeView = (TextView) findViewById(R.id.update_size);

        // Both branches show the description; forced mode only differs by relabelling the cancel
        // button "退出", since cancel then calls exitApp instead of just closing the dialog.
        if (forced) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
            cancelButton.setText("退出");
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
                    exitApp();
                } else {
                    finish();
                }
                break;
            case R.id.update_btn_ok:
                // The button is disabled so a second tap cannot start a parallel download; the
                // worker's failure path enables it again, and progressHandler does so at 100
                // percent.
                if (!downloadFinished) {
                    startDownload();
                    okButton.setEnabled(false);
                }else {
                    installApk();
                }
                break;
        }
    }

    public void exitApp() {
        AppManager2.getInstance().finishAll();
    }

    /**
     * Runs on a pool thread because network I/O is not allowed on the main thread; each view
     * update from the worker goes back through progressHandler or runOnUiThread.
     */
    private void startDownload() {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream os = null;
                int totalLen = 0;
                try {
                    URL url = new URL(NewUIAppUpdate.this.url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Asks for an uncompressed body so the bytes counted off the stream can be
                    // compared with the Content-Length value.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    // HttpURLConnection returns -1 here when the server declares no length.
                    int contentLength = conn.getContentLength();
                    // For example, 5,242,880 bytes gives "5.00".
                    NewUIAppUpdate.this.totalSize = String.format("%.2f", (double) (contentLength) / (1024 * 1024));
                    is = conn.getInputStream();
                    os = new FileOutputStream(getApkFile());
                    // The body is read in 1 KB chunks, and each pass reports progress before
                    // writing its chunk.
                    byte[] buffer = new byte[1024];
                    while (NewUIAppUpdate.this.downloadCancelled != true) {
                        int len = is.read(buffer);
                        if (len == -1) {
                            // The stream has ended: short of a declared length the file is cut off,
                            // with no length given it is complete.
                            if (contentLength > 0) {
                                throw new IOException("download ended at " + totalLen + " of " + contentLength + " bytes");
                            }
                            len = 0;
                            // Taking the bytes read as the length makes the next progress value
                            // 100 (after at least one byte) and lets the equality check below end
                            // the loop.
                            contentLength = totalLen;
                        }
                        totalLen += len;
                        // Float division truncated to a whole percent: 1,048,576 of 2,097,152
                        // bytes gives 50. The text sent holds only the downloaded size, such as
                        // "1.00M/", and the handler shows the total in its own view.
                        int progress = (int) ((float) totalLen / contentLength * 100);
                        String total = String.format("%.2f", (double) (totalLen) / (1024 * 1024));
                        NewUIAppUpdate.sendHandlerMessage(progressHandler, 1, progress, total+"M/");
                        os.write(buffer, 0, len);
                        if (totalLen == contentLength) {
                            // The final chunk is reported a second time just before leaving the
                            // loop.
                            NewUIAppUpdate.sendHandlerMessage(progressHandler, 1, progress, total+"M/");
                            break;
                        }
                    }
                    os.flush();
                    is.close();
                    os.close();
                } catch (Exception e) {
                    // The user is told, and the button offers the download again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            U.show(NewUIAppUpdate.this, "下载失败，请重试", Toast.LENGTH_SHORT);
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
        });
    }

    /**
     * Posts a message carrying what, arg1 and obj, and does nothing when handler is null;
     * Message.obtain takes a message from the shared pool instead of allocating one.
     */
    public static void sendHandlerMessage(Handler handler, int what, int arg1, Object obj) {
        if (null != handler) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    /**
     * Creates AppConfig.downloadDir when it is missing, before the caller opens the file at
     * AppConfig.apkPath for writing.
     */
    private File getApkFile() {
        File destDir = new File(AppConfig.downloadDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(AppConfig.apkPath);
    }

    /**
     * Does nothing when no file exists at AppConfig.apkPath.
     */
    private void installApk() {
        File apkfile = new File(AppConfig.apkPath);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // the installer reads the package through the app's FileProvider (a file:// Uri may not leave the app)
        i.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkfile), "application/vnd.android.package-archive");
        // Grants the installer read access to the content Uri built above; without it the
        // installer cannot open the file.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(i);
        // exitApp runs right after the installer is launched, not after installation finishes.
        exitApp();
    }

    /**
     * Created during field initialisation on the main thread, so it binds to the main looper and
     * handleMessage may change views.
     */
    private Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }
            int progress = msg.arg1;
            // Fallback text used when a message carries no obj.
            String text = "0M/0M";
            if (null != msg.obj) {
                text = (String) msg.obj;
            }
            sizeView.setText(text);
            // The worker sets totalSize before it sends any progress message, so the value is
            // present by the time this runs.
            allSizeView.setText(totalSize+"M)");
            progressBar.setProgress(progress);
            // At 100 the OK button is relabelled "安装" and re-enabled, and the next click goes to
            // installApk.
            if (100 == progress) {
                downloadFinished = true;
                ((TextView) findViewById(R.id.update_btn_ok)).setText("安装");
                findViewById(R.id.update_btn_ok).setEnabled(true);
            }
        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In forced mode back also calls exitApp, and super still runs, so the default back
        // handling applies too.
        if (keyCode == KeyEvent.KEYCODE_BACK && forced) {
            exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }
}
