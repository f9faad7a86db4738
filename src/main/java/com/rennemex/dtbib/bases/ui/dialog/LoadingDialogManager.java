/*
 * Holds at most one non-cancelable ProgressDialog per manager. show skips finishing activities and
 * swallows show failures, and dismiss always clears the reference.
 */
package com.rennemex.dtbib.bases.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求等待框。show 时若已有一个在显示则不重复弹出
 */
public class LoadingDialogManager {
    private ProgressDialog dialog;

    /**
     * @param type 0：默认的“加载中”样式
     */
    public void show(Context context, int type) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Only an Activity context is checked for finishing; any other Context goes straight to
        // creating the dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
        } catch (Exception e) {
            // On failure the reference is dropped, so a later show tries again instead of finding
            // a dialog that never appeared.
            dialog = null;
        }
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                // 所属界面已销毁
            }
            dialog = null;
        }
    }
}
