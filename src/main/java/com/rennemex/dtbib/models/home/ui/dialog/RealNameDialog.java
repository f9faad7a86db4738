/*
 * Title-less dialog showing the real-name layout; it closes when touched outside. The constructor
 * is private, so instances come only from create.
 */
package com.rennemex.dtbib.models.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.rennemex.dtbib.R;

/**
 * 未实名时的提示框。按钮 dialog_btn 的文字和点击由调用方设置。
 */
public class RealNameDialog extends Dialog {

    private RealNameDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_real_name);
        setCanceledOnTouchOutside(true);
    }

    public static RealNameDialog create(Context context) {
        return new RealNameDialog(context);
    }
}
