/*
 * Wraps the pull-to-refresh layout with a switch that is checked on every touch dispatch.
 */
package com.rennemex.dtbib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局；setNeedScroll(false) 时不处理下拉（例如弹层打开时）。
 */
public class CusPtrClassicFrameLayout extends PtrClassicFrameLayout {
    private boolean needScroll = true;

    public CusPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public CusPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // With the switch off, dispatchTouchEventSupper hands the event on through the ordinary
        // view-group path and skips the pull handling. The flag is read on every event, so a
        // change takes effect from the next touch.
        if (!needScroll) {
            return dispatchTouchEventSupper(e);
        }
        return super.dispatchTouchEvent(e);
    }
}
