/*
 * Binds FingerprintUnlockAty's switch field to the view with id sw_btn and clears it on unbind.
 * The lookup throws if that view is missing or is not a SwitchButton, and a second unbind throws
 * because the target is already cleared.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.suke.widget.SwitchButton;

public class FingerprintUnlockAty_ViewBinding implements Unbinder {
  private FingerprintUnlockAty target;

  @UiThread
  public FingerprintUnlockAty_ViewBinding(FingerprintUnlockAty target, View source) {
    this.target = target;

    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.sw_btn, "field 'mSwitchBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintUnlockAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchBtn = null;
  }
}
