/*
 * Builds a white drop-down of text rows from a list of labels and reports the tapped row's index
 * to a listener. The constructor lays out every row once, and showBelow sizes the window to its
 * anchor and opens it.
 */
package com.rennemex.dtbib.bases.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选下拉框：列出条目，点选后回调位置并关闭
 */
public class FilterPopupWindow extends PopupWindow {

    /**
     * Receives the zero-based index into the items list that was passed to the constructor.
     */
    public interface OnFilterSelectedListener {
        void onSpinnerItemSelected(int position);
    }

    public FilterPopupWindow(Context context, final OnFilterSelectedListener listener, List<String> items) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The 44dp row height and 16dp side padding are converted to pixels with the display
        // density; at density 3.0 they become 132px and 48px.
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        // An empty list yields a popup with no rows.
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each click handler keeps its own row index.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, 0, padding, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window is dismissed before the listener is told; with a null listener
                    // the tap only closes the window.
                    dismiss();
                    if (listener != null) {
                        listener.onSpinnerItemSelected(position);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a background drawable lets an outside touch or the back key
        // dismiss the window.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * 在 anchor 下方弹出，与 anchor 同宽
     */
    public void showBelow(View anchor) {
        // An anchor that has not been laid out yet reports a width of 0, so the popup falls back
        // to wrapping its content.
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
