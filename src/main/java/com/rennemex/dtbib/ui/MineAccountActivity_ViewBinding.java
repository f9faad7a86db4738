/*
 * Looks up the six views MineAccountActivity uses by id: the toolbar, the two balance texts, the
 * two buttons and the masking checkbox. It checks that each has the expected type and assigns it
 * to the activity's field, and unbind later sets all six back to null. The one-argument
 * constructor uses the activity window's decor view as the root, so every id must exist somewhere
 * in the activity's content.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class MineAccountActivity_ViewBinding implements Unbinder {
  private MineAccountActivity target;

  @UiThread
  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountActivity_ViewBinding(MineAccountActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type. The string names the
    // field in that error.
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.withdrawMaxTv = Utils.findRequiredViewAsType(source, R.id.balance_withdraw_max_tv, "field 'withdrawMaxTv'", TextView.class);
    target.withDrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'withDrawBtn'", TextView.class);
    target.withDrawHistoryBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_history_btn, "field 'withDrawHistoryBtn'", TextView.class);
    target.eyesCheckbox = Utils.findRequiredViewAsType(source, R.id.white_eyes_checkbox, "field 'eyesCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.appToolBar = null;
    target.balanceTv = null;
    target.withdrawMaxTv = null;
    target.withDrawBtn = null;
    target.withDrawHistoryBtn = null;
    target.eyesCheckbox = null;
  }
}
