/*
 * Binds the views of MessageAndNoticeAty with ButterKnife. The constructor looks up each required
 * view in the source layout by id and stores it in the matching target field, and unbind sets
 * those fields back to null. Unbinding works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.rennemex.dtbib.models.message.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class MessageAndNoticeAty_ViewBinding implements Unbinder {
  private MessageAndNoticeAty target;

  @UiThread
  public MessageAndNoticeAty_ViewBinding(MessageAndNoticeAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_message_back, "field 'mBackLayout'", LinearLayout.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeftBtn'", Button.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRightBtn'", Button.class);
    target.flFragmentLayout = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragmentLayout'", FrameLayout.class);
    // These two are kept as plain Views, so no type check is made on them.
    target.mLeftView = Utils.findRequiredView(source, R.id.view, "field 'mLeftView'");
    target.mRightView = Utils.findRequiredView(source, R.id.v, "field 'mRightView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAndNoticeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mBackLayout = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.flFragmentLayout = null;
    target.mLeftView = null;
    target.mRightView = null;
  }
}
