/*
 * A TextView, centred both ways, that stands in for a list and shows one of two fixed messages
 * picked through setType.
 */
package com.rennemex.dtbib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 列表的空/出错提示：setType(0) 为暂无数据，其他为加载失败。
 */
public class ErrorStatusView extends TextView {
    public static final int TYPE_EMPTY = 0;

    public ErrorStatusView(Context context) {
        this(context, null);
    }

    public ErrorStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setType(int type) {
        // Only exactly 0 gives the empty text, so 1 or -1 both show the failure text.
        setText(type == TYPE_EMPTY ? "暂无数据" : "加载失败，请下拉刷新");
    }
}
