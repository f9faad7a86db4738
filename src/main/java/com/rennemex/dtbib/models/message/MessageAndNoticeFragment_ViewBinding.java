/*
 * Connects MessageAndNoticeFragment's bound fields to views in its layout and later releases them.
 * The constructor finds the swipe layout, list and empty view by id, and the required lookups fail
 * on a missing or wrongly typed view. unbind sets the three fields to null and can succeed only
 * once.
 */
package com.rennemex.dtbib.models.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.message.ui.view.EmptyRecyclerView;
import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

public class MessageAndNoticeFragment_ViewBinding implements Unbinder {
  private MessageAndNoticeFragment target;

  @UiThread
  public MessageAndNoticeFragment_ViewBinding(MessageAndNoticeFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyMessageView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyMessageView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAndNoticeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyMessageView = null;
    target.emptyView = null;
  }
}
