/*
 * Connects MessageAndNoticeActivity's annotated fields to views: the constructor looks up each
 * view by id in source and assigns it, and unbind sets every field back to null. The findRequired
 * calls throw IllegalStateException when an id is absent, so the layout must contain all six
 * views.
 */
package com.rennemex.dtbib.models.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class MessageAndNoticeActivity_ViewBinding implements Unbinder {
  private MessageAndNoticeActivity target;

  @UiThread
  public MessageAndNoticeActivity_ViewBinding(MessageAndNoticeActivity target, View source) {
    this.target = target;

    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_message_back, "field 'mBackLayout'", LinearLayout.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeftBtn'", Button.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRightBtn'", Button.class);
    target.flFragmentLayout = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragmentLayout'", FrameLayout.class);
    target.mLeftView = Utils.findRequiredView(source, R.id.view, "field 'mLeftView'");
    target.mRightView = Utils.findRequiredView(source, R.id.v, "field 'mRightView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAndNoticeActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.flFragmentLayout = null;
    target.mLeftView = null;
    target.mRightView = null;
  }
}
