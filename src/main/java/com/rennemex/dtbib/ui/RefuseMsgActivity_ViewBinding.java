/*
 * Assigns each of the four @BindView fields of RefuseMsgActivity by looking up its id under a root
 * view, and sets them back to null in unbind. Each lookup goes through findRequiredViewAsType, so
 * a missing id or a view of the wrong class fails at binding time and not on later use.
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

public class RefuseMsgActivity_ViewBinding implements Unbinder {
  private RefuseMsgActivity target;

  @UiThread
  public RefuseMsgActivity_ViewBinding(RefuseMsgActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseMsgActivity_ViewBinding(RefuseMsgActivity target, View source) {
    this.target = target;

    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.system_msg_order_list, "field 'recyclerView'", RecyclerView.class);
    target.extraView = Utils.findRequiredViewAsType(source, R.id.trans_list_errorview, "field 'extraView'", ErrorStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseMsgActivity target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appToolBar = null;
    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
    target.extraView = null;
  }
}
