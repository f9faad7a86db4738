/*
 * Builds and shows an AlertDialog from the collected settings; the listener methods receive the
 * dialog itself, so they can reach it after a button tap.
 */
package com.rennemex.dtbib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 提示框：标题、内容、确定按钮和取消按钮（setCancel(null) 不显示取消按钮），按钮回调 OnListener。
 */
public class MessageDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Defaults are the "确定" and "取消" buttons and a cancelable dialog. The setters return the
     * builder for chaining, and each show() call builds a new dialog.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String confirm = "确定";
        private String cancel = "取消";
        private boolean cancelable = true;
        private OnListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        public Builder setConfirm(String confirm) { this.confirm = confirm; return this; }
        public Builder setCancel(String cancel) { this.cancel = cancel; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setListener(OnListener listener) { this.listener = listener; return this; }

        public Dialog show() {
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable);
            // The click lambdas need the dialog, which exists only after create(). A one-element
            // array lets them read it later, and it is filled before any button can be tapped.
            final AlertDialog[] shown = new AlertDialog[1];
            b.setPositiveButton(confirm, (d, w) -> {
                // With a null listener the button only closes the dialog, as AlertDialog buttons
                // do.
                if (listener != null) listener.onConfirm(shown[0]);
            });
            if (cancel != null) {
                b.setNegativeButton(cancel, (d, w) -> {
                    if (listener != null) listener.onCancel(shown[0]);
                });
            }
            shown[0] = b.create();
            shown[0].show();
            return shown[0];
        }
    }
}
