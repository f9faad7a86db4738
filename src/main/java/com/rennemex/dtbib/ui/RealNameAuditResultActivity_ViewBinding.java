/*
 * Binds the views of RealNameAuditResultActivity's layout into the activity's fields and later
 * clears them. The constructors look up each view by id under a root view and assign it to the
 * matching field. unbind may be called at most once, and it nulls the same ten fields so the
 * activity stops holding the views.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class RealNameAuditResultActivity_ViewBinding implements Unbinder {
    private RealNameAuditResultActivity target;

    @UiThread
    public RealNameAuditResultActivity_ViewBinding(RealNameAuditResultActivity target) {
        // With no root given, the window's decor view is used, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameAuditResultActivity_ViewBinding(RealNameAuditResultActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of another type makes the call fail here
        // rather than leaving a null field.
        target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.idNoTv = Utils.findRequiredViewAsType(source, R.id.idno_tv, "field 'idNoTv'", TextView.class);
        target.authStatusTv = Utils.findRequiredViewAsType(source, R.id.audit_status_tv, "field 'authStatusTv'", TextView.class);
        target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
        target.authResultStatusTv = Utils.findRequiredViewAsType(source, R.id.audit_result_status_tv, "field 'authResultStatusTv'", TextView.class);
        target.authResultDescTv = Utils.findRequiredViewAsType(source, R.id.audit_desc_tv, "field 'authResultDescTv'", TextView.class);
        target.authResultStatusIv = Utils.findRequiredViewAsType(source, R.id.audit_result_status_iv, "field 'authResultStatusIv'", ImageView.class);
        target.auditing_tips_ll = Utils.findRequiredViewAsType(source, R.id.auditing_tips_ll, "field 'auditing_tips_ll'", LinearLayout.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameAuditResultActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same set the constructor filled, so any code touching them
        // after unbind sees null.
        target.photoIv = null;
        target.nameTv = null;
        target.idNoTv = null;
        target.authStatusTv = null;
        target.appToolBar = null;
        target.authResultStatusTv = null;
        target.authResultDescTv = null;
        target.authResultStatusIv = null;
        target.auditing_tips_ll = null;
        target.okBtn = null;
    }
}
