/*
 * Shows a centered, content-sized dialog with a delete button and a cancel button. onCreate
 * inflates the layout and binds both buttons through ButterKnife before wiring their clicks.
 * Confirming calls the registered OnDeleteListener and then closes the dialog, while cancelling
 * only closes it. The listener is read at click time, so setDeleteListener must run before the
 * user can press delete.
 */
package com.rennemex.dtbib.models.message.ui.dialog;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;

/**
 * 显示一个删除消息确认的diolog
 */

public class DelectItemDialog extends AlertDialog {

    @BindView(R.id.btn_delect_item)
    Button btnDelectItem;
    @BindView(R.id.btn_cancle_delect)
    Button btnCancleDelect;
    private Context context;
    private OnDeleteListener deleteListener;

    public DelectItemDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delectitem_layout);
        ButterKnife.bind(this);

        this.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);

        btnDelectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                deleteListener.onConfirm();
                dismiss();
            }
        });

        btnCancleDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    //删除消息监听确认
    public interface OnDeleteListener {
        void onConfirm();
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
