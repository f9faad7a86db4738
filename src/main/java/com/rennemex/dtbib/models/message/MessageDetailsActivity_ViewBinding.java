/*
 * Connects MessageDetailsActivity's five bound fields to views in its layout and later releases
 * them. The constructor looks up each view by id and type, raising an error that names the field
 * if a view is missing or wrongly typed. unbind sets all five fields back to null.
 */
package com.rennemex.dtbib.models.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class; for example, ll_message_back must be a
    // LinearLayout and the others TextViews.
    target.mMessageBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_message_back, "field 'mMessageBackLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // Clearing twice is refused: after the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBackLayout = null;
    target.mTitle = null;
    target.mDetailsTitle = null;
    target.mTime = null;
    target.mContent = null;
  }
}
