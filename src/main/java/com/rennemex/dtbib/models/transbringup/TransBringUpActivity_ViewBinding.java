/*
 * Connects TransBringUpActivity's annotated view fields to the views in source by resource id, and
 * clears those fields again in unbind. The constructor looks up each id with ButterKnife's
 * required-view helpers, which fail when the view is missing. The target reference acts as the
 * bound state: it is set here and set to null when unbinding.
 */
package com.rennemex.dtbib.models.transbringup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.message.ui.view.EmptyRecyclerView;
import com.pay.swipetoloadrefresh.SwipeToLoadLayout;

public class TransBringUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings are already cleared.
   */
  private TransBringUpActivity target;

  @UiThread
  public TransBringUpActivity_ViewBinding(TransBringUpActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error message raised when the id is missing
    // or the view has the wrong type.
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    target.trans_bringup_swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'trans_bringup_swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.h_header_title = Utils.findRequiredViewAsType(source, R.id.h_header_title, "field 'h_header_title'", TextView.class);
    target.trans_bringup_orderlist_spinner = Utils.findRequiredViewAsType(source, R.id.trans_bringup_orderlist_spinner, "field 'trans_bringup_orderlist_spinner'", LinearLayout.class);
    target.trans_bringup_orderlist_sp = Utils.findRequiredViewAsType(source, R.id.trans_bringup_orderlist_sp, "field 'trans_bringup_orderlist_sp'", TextView.class);
    target.trans_bringup_orderlist_ima = Utils.findRequiredViewAsType(source, R.id.trans_bringup_orderlist_ima, "field 'trans_bringup_orderlist_ima'", ImageView.class);
    target.trans_bringup_orderlist_editext = Utils.findRequiredViewAsType(source, R.id.trans_bringup_orderlist_editext, "field 'trans_bringup_orderlist_editext'", EditText.class);
    target.trans_bringup_orderlist_btn = Utils.findRequiredViewAsType(source, R.id.trans_bringup_orderlist_btn, "field 'trans_bringup_orderlist_btn'", TextView.class);
    // findRequiredView is used without a type argument because emptyView is declared as a plain
    // View.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
    target.h_left_tv = Utils.findRequiredViewAsType(source, R.id.h_left_tv, "field 'h_left_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransBringUpActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // cleared.
    target.emptyRecyclerView = null;
    target.trans_bringup_swipeToLoadLayout = null;
    target.h_header_title = null;
    target.trans_bringup_orderlist_spinner = null;
    target.trans_bringup_orderlist_sp = null;
    target.trans_bringup_orderlist_ima = null;
    target.trans_bringup_orderlist_editext = null;
    target.trans_bringup_orderlist_btn = null;
    target.emptyView = null;
    target.h_left_tv = null;
  }
}
