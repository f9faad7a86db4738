// Stand-in for com.pay.swipetoloadrefresh.SwipeToLoadLayout (unpublished repackaged
// pull-to-refresh library). A small working ViewGroup: children are a header (a child whose id
// is named "swipe_refresh_header", else the first SwipeRefreshTrigger child), a target
// ("swipe_target", else the first other child) and an optional footer ("swipe_load_more_footer").
// Pulling the target down past the header height refreshes, pulling it up at the bottom past the
// footer height loads more; setRefreshing/setLoadingMore(false) end the state.
package com.pay.swipetoloadrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_LOAD = -1;
    private static final int STATE_LOADING_MORE = -2;
    private static final float DRAG_RATIO = 0.5f;

    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_IDLE;
    private int offset;
    private float lastY;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** true starts a refresh as if pulled; false ends a running refresh */
    public void setRefreshing(boolean refreshing) {
        findChildren();
        if (refreshing) {
            if (state == STATE_IDLE || state == STATE_PULL_REFRESH) {
                trigger(headerView, Stage.PREPARE, 0);
                // The header and target jump to the refresh offset in one layout pass here; the
                // library scrolls them there in an animation and reports the steps through onMove.
                startRefresh();
            }
        } else if (state == STATE_REFRESHING || state == STATE_PULL_REFRESH) {
            trigger(headerView, Stage.COMPLETE, 0);
            moveTrigger(headerView, 0, true);
            reset(headerView);
        }
    }

    /** true starts loading more as if pulled; false ends a running load */
    public void setLoadingMore(boolean loadingMore) {
        findChildren();
        if (loadingMore) {
            if (state == STATE_IDLE || state == STATE_PULL_LOAD) {
                trigger(footerView, Stage.PREPARE, 0);
                startLoadMore();
            }
        } else if (state == STATE_LOADING_MORE || state == STATE_PULL_LOAD) {
            trigger(footerView, Stage.COMPLETE, 0);
            moveTrigger(footerView, 0, true);
            reset(footerView);
        }
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        setOffset(height(headerView));
        trigger(headerView, Stage.RELEASE, 0);
        if (headerView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) headerView).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING_MORE;
        setOffset(-height(footerView));
        trigger(footerView, Stage.RELEASE, 0);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * The target returns to offset 0 in one step here, with onReset called at once; the library
     * scrolls back in an animation and calls onReset only when that scroll ends.
     */
    private void reset(View trigger) {
        state = STATE_IDLE;
        setOffset(0);
        trigger(trigger, Stage.RESET, 0);
    }

    private enum Stage {PREPARE, RELEASE, COMPLETE, RESET}

    private void trigger(View view, Stage stage, int y) {
        if (!(view instanceof SwipeTrigger)) {
            return;
        }
        SwipeTrigger t = (SwipeTrigger) view;
        switch (stage) {
            case PREPARE:
                t.onPrepare();
                break;
            case RELEASE:
                t.onRelease();
                break;
            case COMPLETE:
                t.onComplete();
                break;
            case RESET:
                t.onReset();
                break;
        }
    }

    private static int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        requestLayout();
        invalidate();
    }

    private String idName(View child) {
        if (child.getId() == View.NO_ID) {
            return "";
        }
        try {
            return getResources().getResourceEntryName(child.getId());
        } catch (Exception e) {
            return "";
        }
    }

    private void findChildren() {
        headerView = null;
        targetView = null;
        footerView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            String name = idName(child);
            if ("swipe_refresh_header".equals(name)) {
                headerView = child;
            } else if ("swipe_target".equals(name)) {
                targetView = child;
            } else if ("swipe_load_more_footer".equals(name)) {
                footerView = child;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == targetView || child == footerView) {
                continue;
            }
            if (headerView == null && child instanceof SwipeRefreshTrigger) {
                headerView = child;
            } else if (targetView == null) {
                targetView = child;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        findChildren();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int heightAvail = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        if (targetView != null) {
            targetView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(Math.max(heightAvail, 0), MeasureSpec.EXACTLY));
        }
        for (View v : new View[]{headerView, footerView}) {
            if (v != null) {
                LayoutParams lp = v.getLayoutParams();
                int hSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                v.measure(childWidthSpec, hSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (targetView != null) {
            targetView.layout(left, top + offset, right, top + offset + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            int hh = headerView.getMeasuredHeight();
            headerView.layout(left, top + offset - hh, right, top + offset);
        }
        if (footerView != null) {
            int fh = footerView.getMeasuredHeight();
            footerView.layout(left, bottom + offset, right, bottom + offset + fh);
        }
    }

    private boolean canPullDown() {
        return refreshListener != null && targetView != null && !targetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreListener != null && targetView != null && !targetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == STATE_REFRESHING || state == STATE_LOADING_MORE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    lastY = ev.getY();
                    state = STATE_PULL_REFRESH;
                    trigger(headerView, Stage.PREPARE, 0);
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    lastY = ev.getY();
                    state = STATE_PULL_LOAD;
                    trigger(footerView, Stage.PREPARE, 0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_PULL_REFRESH && state != STATE_PULL_LOAD) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                int next = offset + (int) ((y - lastY) * DRAG_RATIO);
                // what of the finger's move made no whole pixel yet counts with its next move
                lastY += (next - offset) / DRAG_RATIO;
                if (state == STATE_PULL_REFRESH) {
                    next = Math.max(next, 0);
                    setOffset(next);
                    moveTrigger(headerView, next, false);
                } else {
                    next = Math.min(next, 0);
                    setOffset(next);
                    moveTrigger(footerView, -next, false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULL_REFRESH) {
                    if (offset >= height(headerView) && offset > 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        reset(headerView);
                    }
                } else {
                    if (-offset >= height(footerView) && offset < 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        reset(footerView);
                    }
                }
                return true;
        }
        return true;
    }

    /**
     * automatic is always passed as false in this stub, even for setRefreshing and setLoadingMore;
     * the library passes true for the moves it makes while scrolling on its own.
     */
    private void moveTrigger(View view, int y, boolean isComplete) {
        if (view instanceof SwipeTrigger) {
            ((SwipeTrigger) view).onMove(y, isComplete, false);
        }
    }
}
