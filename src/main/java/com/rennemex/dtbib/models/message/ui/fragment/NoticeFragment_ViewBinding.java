/*
 * Binds the refresh layout, the EmptyRecyclerView and the empty-state view into NoticeFragment,
 * and clears them on unbind. NoticeFragment unbinds in onDestroyView. Its request callbacks then
 * see a null swipeToLoadLayout and use it to drop responses that arrive after the view is gone.
 */
package com.rennemex.dtbib.models.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.message.ui.view.EmptyRecyclerView;
import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyMessageView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyMessageView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws IllegalStateException instead of
    // nulling the fields twice.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyMessageView = null;
    target.emptyView = null;
  }
}
