/*
 * Finds the message list screen's error view, pull-to-refresh frame, list and toolbar in a source
 * view and stores them on the activity's fields. unbind sets the same four fields back to null.
 * Each lookup throws if the id is absent or its view has the wrong type, so a layout missing any
 * of them fails at bind time. unbind can run only once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.ui.widget.ErrorStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SystermMsgActivity_ViewBinding implements Unbinder {
  private SystermMsgActivity target;

  @UiThread
  public SystermMsgActivity_ViewBinding(SystermMsgActivity target) {
    // Binds against the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystermMsgActivity_ViewBinding(SystermMsgActivity target, View source) {
    this.target = target;

    target.extraView = Utils.findRequiredViewAsType(source, R.id.list_errorview, "field 'extraView'", ErrorStatusView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.system_msg_order_list, "field 'recyclerView'", RecyclerView.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystermMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the exception on the line above.
    this.target = null;

    target.extraView = null;
    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
    target.appToolBar = null;
  }
}
