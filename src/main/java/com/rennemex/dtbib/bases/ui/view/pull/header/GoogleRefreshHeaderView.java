/*
 * Shows a GoogleRefreshDrawable inside an ImageView header and maps swipe callbacks onto it. The
 * constructor builds the drawable, gives it four colors and reads the trigger offset.
 * onFinishInflate then sets the drawable as the background of the ivRefresh view, which the layout
 * must provide. Dragging sets the drawable's percent, onRefresh starts its animation and
 * onComplete stops it, while the other callbacks do nothing.
 */
package com.rennemex.dtbib.bases.ui.view.pull.header;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.ui.view.pull.drawable.GoogleRefreshDrawable;
import com.pay.swipetoloadrefresh.SwipeRefreshTrigger;
import com.pay.swipetoloadrefresh.SwipeTrigger;

/**
 * refresh view, use {@link GoogleRefreshDrawable} as loading animation
 */
public class GoogleRefreshHeaderView extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private ImageView refreshImage;
    private GoogleRefreshDrawable drawable;
    private int triggerOffset;

    public GoogleRefreshHeaderView(Context context) {
        this(context, null);
    }

    public GoogleRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawable = new GoogleRefreshDrawable(context);
        Resources resources = getResources();
        drawable.setColorSchemeColors(resources.getColor(R.color.google_blue),resources.getColor(R.color.google_red),
                resources.getColor(R.color.google_yellow),resources.getColor(R.color.google_green));
        triggerOffset = context.getResources().getDimensionPixelOffset(R.dimen.refresh_trigger_offset_google);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshImage = (ImageView) findViewById(R.id.ivRefresh);
        refreshImage.setBackgroundDrawable(drawable);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onRefresh() {
        drawable.start();
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // Percent is drag distance over the trigger offset, cast to float so it is not integer
            // division. With triggerOffset at 120 px, y = 60 gives 0.5 and y = 180 gives 1.5,
            // which is passed on unclamped. Updates stop once the refresh is complete.
            drawable.setPercent((float) y / triggerOffset);
        }
    }

    @Override
    public void onComplete() {
        drawable.stop();
    }

    @Override
    public void onReset() {

    }
}
