/*
 * Binds three required views into fields of TabSecondFragment when it is constructed and clears
 * those fields in unbind; it attaches no listeners. A second unbind throws IllegalStateException.
 */
package com.rennemex.dtbib.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.ErrorStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TabSecondFragment_ViewBinding implements Unbinder {
  private TabSecondFragment target;

  @UiThread
  public TabSecondFragment_ViewBinding(TabSecondFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class.
    target.extraView = Utils.findRequiredViewAsType(source, R.id.list_errorview, "field 'extraView'", ErrorStatusView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.system_msg_order_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are set to null, so any later unbind call is rejected by the check
    // above.
    this.target = null;

    target.extraView = null;
    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
  }
}
