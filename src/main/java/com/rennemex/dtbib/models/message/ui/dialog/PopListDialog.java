/*
 * Pages through popup notices one at a time in a dialog that ignores outside touches. index is the
 * shared cursor. showItem renders items[index] and labels the button. The button's click either
 * advances index and re-renders, or dismisses on the last item.
 */
package com.rennemex.dtbib.models.message.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.models.ResponseModel;

import java.util.List;

/**
 * 首页弹窗公告：逐条显示，"下一条"翻页，最后一条的按钮为"我知道了"，点后关闭。
 */
public class PopListDialog extends Dialog {

    private List<ResponseModel.FindPopListModel.FindPopListVO> items;
    /**
     * Starts at 0 and only ever rises by one, up to items.size() - 1.
     */
    private int index = 0;
    private TextView titleView, contentView, timeView;
    private Button nextButton;

    public PopListDialog(Context context, List<ResponseModel.FindPopListModel.FindPopListVO> items) {
        super(context);
        this.items = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pop_list);
        // With outside touches ignored, the button (or back) is the way to close the dialog.
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.pop_title);
        contentView = (TextView) findViewById(R.id.pop_content);
        timeView = (TextView) findViewById(R.id.pop_time);
        nextButton = (Button) findViewById(R.id.pop_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 items, taps at index 0 and 1 advance and the tap at index 2 dismisses.
                // With an empty list size() - 1 is -1, so the first tap dismisses.
                if (index < PopListDialog.this.items.size() - 1) {
                    index++;
                    showItem();
                } else {
                    dismiss();
                }
            }
        });
        // The first item is rendered here, after all four views are found, because showItem writes
        // to them.
        showItem();
    }

    private void showItem() {
        // With no items the views keep the layout's own text and the button keeps its layout
        // label.
        if (items == null || items.isEmpty()) {
            return;
        }
        ResponseModel.FindPopListModel.FindPopListVO item = items.get(index);
        titleView.setText(item.title);
        contentView.setText(item.content);
        timeView.setText(item.createTime);
        // Only the last item gets the closing label, matching the dismiss branch in the click
        // handler.
        nextButton.setText(index < items.size() - 1 ? "下一条" : "我知道了");
    }
}
