/*
 * Manages one reusable, non-cancelable progress dialog per screen, shown and hidden around
 * requests and dismissed when the screen is destroyed.
 */
package com.rennemex.dtbib.core;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * 另一版本界面的基类：请求期间的加载框。DefaultSubscriber 收到结果时对栈顶界面调用 cancleLoading。
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    public void showLoading() {
        // Showing a dialog on a finishing activity can fail with a bad window token, so the call
        // is skipped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void cancleLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        cancleLoading();
        super.onDestroy();
    }
}
