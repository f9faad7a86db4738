/*
 * Looks up the six views that LivingMonitorResultActivity uses for result display and toolbar
 * navigation, and assigns them to its package-private fields. unbind sets them back to null. The
 * one-argument constructor searches the window's decor view, and unbind throws if it is called
 * twice.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class LivingMonitorResultActivity_ViewBinding implements Unbinder {
    private LivingMonitorResultActivity target;

    @UiThread
    public LivingMonitorResultActivity_ViewBinding(LivingMonitorResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingMonitorResultActivity_ViewBinding(LivingMonitorResultActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is absent or the view has
        // another type, so the layout must contain all six ids.
        target.livingPhotoIv = Utils.findRequiredViewAsType(source, R.id.living_photo_iv, "field 'livingPhotoIv'", ImageView.class);
        target.authResultTv = Utils.findRequiredViewAsType(source, R.id.auth_result_tv, "field 'authResultTv'", TextView.class);
        target.authFailedRl = Utils.findRequiredViewAsType(source, R.id.auth_failed_desc_rl, "field 'authFailedRl'", RelativeLayout.class);
        target.reauthRl = Utils.findRequiredViewAsType(source, R.id.reauth_btn_rl, "field 'reauthRl'", RelativeLayout.class);
        target.manualAuditRl = Utils.findRequiredViewAsType(source, R.id.manual_audit_btn_rl, "field 'manualAuditRl'", RelativeLayout.class);
        target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingMonitorResultActivity target = this.target;
        // target is cleared first, so a repeated unbind fails fast instead of setting the fields
        // to null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references after onDestroy keeps the binding from holding views of a
        // finished activity.
        target.livingPhotoIv = null;
        target.authResultTv = null;
        target.authFailedRl = null;
        target.reauthRl = null;
        target.manualAuditRl = null;
        target.appToolBar = null;
    }
}
