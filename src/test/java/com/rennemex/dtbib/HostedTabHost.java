package com.rennemex.dtbib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost has no view for a tab whose content is an activity; AppDriver hosts that activity in the
 * tab content frame (as LocalActivityManager does), and this gives its window as the current view.
 */
@Implements(TabHost.class)
public class HostedTabHost extends ShadowTabHost {
    @RealObject TabHost host;

    @Implementation
    @Override
    protected View getCurrentView() {
        View v = super.getCurrentView();
        // Robolectric's TabActivity hands out a TabHost of its own, outside the layout: look in the activity
        ViewGroup content = ((Activity) host.getContext()).findViewById(android.R.id.tabcontent);
        return v != null || content == null || content.getChildCount() == 0 ? v : content.getChildAt(0);
    }
}
