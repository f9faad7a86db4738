/*
 * Binds five views of MessageDetailsAty from a root view into the activity's fields, and clears
 * them on unbind. The constructor fills every field at once. unbind forgets the target before
 * nulling the fields, so a second call throws IllegalStateException.
 */
package com.rennemex.dtbib.models.message.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class MessageDetailsAty_ViewBinding implements Unbinder {
  private MessageDetailsAty target;

  @UiThread
  public MessageDetailsAty_ViewBinding(MessageDetailsAty target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message uses the quoted field description if the id is
    // missing from source or the view has another type.
    target.mMessageBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_message_back, "field 'mMessageBackLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mDetailsTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBackLayout = null;
    target.mTitle = null;
    target.mDetailsTitle = null;
    target.mTime = null;
    target.mContent = null;
  }
}
