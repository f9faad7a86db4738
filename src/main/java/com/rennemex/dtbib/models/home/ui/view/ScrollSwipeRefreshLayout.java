/*
 * Lets horizontal drags pass through to child views instead of starting a pull-to-refresh. It sums
 * the absolute x and y movement since the last down event, and while the x total is larger it
 * declines to intercept. Otherwise the base class decides.
 */
package com.rennemex.dtbib.models.home.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动多于纵向时不拦截触摸事件
 */
public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    public ScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                totalDy = 0;
                totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Movement is summed as distance, not net displacement. Moves of (10, 2) and then
                // (5, 4) give totals of 15 and 6, so the gesture is left to the child.
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                if (totalDx > totalDy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
