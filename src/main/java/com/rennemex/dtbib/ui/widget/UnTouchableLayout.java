/*
 * A `FrameLayout` that, while its flag is false, intercepts and consumes every touch, so children
 * receive none. After `setTouchable(true)` it defers to normal `FrameLayout` handling.
 */
package com.rennemex.dtbib.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnTouchableLayout extends FrameLayout {
    /**
     * Defaults to false, so touches are blocked until `setTouchable(true)` is called.
     */
    private boolean enable;

    public UnTouchableLayout(@NonNull Context context) {
        super(context);
    }

    public UnTouchableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchableLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setTouchable(boolean enable){
        this.enable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while disabled takes the whole gesture away from child views.
        return !enable||super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !enable||super.onTouchEvent(event);
    }
}
