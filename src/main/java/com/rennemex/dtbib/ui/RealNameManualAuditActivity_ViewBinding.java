/*
 * Finds the image view and the submit button by id in a root view, assigns them to the activity's
 * fields, and lets unbind clear them along with the stored target.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class RealNameManualAuditActivity_ViewBinding implements Unbinder {
	private RealNameManualAuditActivity target;

	@UiThread
	public RealNameManualAuditActivity_ViewBinding(RealNameManualAuditActivity target) {
		// The default root is the window's decor view, so the activity's layout must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RealNameManualAuditActivity_ViewBinding(RealNameManualAuditActivity target, View source) {
		this.target = target;

		target.idHoldIv = Utils.findRequiredViewAsType(source, R.id.id_hold_iv, "field 'idHoldIv'", ImageView.class);
		target.submitBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'submitBtn'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RealNameManualAuditActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.idHoldIv = null;
		target.submitBtn = null;
	}
}
