/*
 * Binds StartAppUnlockAty's lock-row layout and password-login text to the views with ids
 * ll_louck_login and tv_pwd_account_login, then clears both on unbind. Each lookup throws if its
 * view is absent or of the wrong type. unbind throws when called a second time because the target
 * is already null.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class StartAppUnlockAty_ViewBinding implements Unbinder {
  private StartAppUnlockAty target;

  @UiThread
  public StartAppUnlockAty_ViewBinding(StartAppUnlockAty target, View source) {
    this.target = target;

    target.llLouckLogin = Utils.findRequiredViewAsType(source, R.id.ll_louck_login, "field 'llLouckLogin'", LinearLayout.class);
    target.tvPwdAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwd_account_login, "field 'tvPwdAccountLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAppUnlockAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLouckLogin = null;
    target.tvPwdAccountLogin = null;
  }
}
