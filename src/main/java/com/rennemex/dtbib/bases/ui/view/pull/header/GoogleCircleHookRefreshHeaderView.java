/*
 * Shows a circular progress indicator as a pull-to-refresh header and drives it from swipe
 * callbacks. The constructor reads two pixel sizes from dimension resources. onFinishInflate binds
 * progressView from the inflated layout, and every later callback uses it, so the layout must
 * contain the googleProgress view. While dragging, onMove fades the indicator in and turns it.
 * onRefresh starts it spinning, onComplete shrinks it to zero, and onReset stops it and puts alpha
 * and scale back to 1 so the next pull starts from a full-size view.
 */
package com.rennemex.dtbib.bases.ui.view.pull.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.ui.view.pull.GoogleCircleProgressView;
import com.pay.swipetoloadrefresh.SwipeRefreshTrigger;
import com.pay.swipetoloadrefresh.SwipeTrigger;

public class GoogleCircleHookRefreshHeaderView extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private GoogleCircleProgressView progressView;
    private int headerHeight;
    private int finalOffset;

    public GoogleCircleHookRefreshHeaderView(Context context) {
        this(context, null);
    }

    public GoogleCircleHookRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleCircleHookRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = context.getResources()
                .getDimensionPixelOffset(R.dimen.refresh_header_height_google);
        finalOffset = context.getResources()
                .getDimensionPixelOffset(R.dimen.refresh_final_offset_google);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressView = (GoogleCircleProgressView) findViewById(R.id.googleProgress);
        progressView.setColorSchemeResources(R.color.google_blue, R.color.google_red,
                R.color.google_yellow, R.color.google_green);
        // This is the same trim that onPrepare sets again, so each new pull starts from this arc.
        progressView.setStartEndTrim(0, 0.75f);
    }

    @Override
    public void onPrepare() {
        progressView.setStartEndTrim(0, 0.75f);
    }


    @Override
    public void onRelease() {

    }

    @Override
    public void onRefresh() {
        progressView.start();
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        float mY = y;
        // Alpha grows linearly with drag distance: with headerHeight at 100 px, y = 50 gives 0.5
        // and y = 100 gives 1. The float copy above keeps this from being integer division.
        float alhpa = mY / headerHeight;
        ViewCompat.setAlpha(progressView, alhpa);
        // Rotation follows y / finalOffset only before completion, so as the header retracts after
        // a finished refresh the indicator keeps its angle and only fades.
        if (!isComplete) {
            progressView.setProgressRotation(mY / finalOffset);
        }
    }

    @Override
    @TargetApi(12)
    public void onComplete() {
        progressView.animate().scaleX(0).scaleY(0).setDuration(300);
    }

    @Override
    public void onReset() {
        progressView.stop();
        ViewCompat.setAlpha(progressView, 1);
        ViewCompat.setScaleX(progressView, 1);
        ViewCompat.setScaleY(progressView, 1);
    }
}
