/*
 * Connects ResetPwdActivity's annotated fields to the views inside the given root. The constructor
 * looks up each id and casts the view to the field's type, and unbind clears the fields again.
 */
package com.rennemex.dtbib.models.personalcenter.resetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.widget.NewTitleBar;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type. A layout that lacks any of these seven views therefore stops the
    // activity at bind time.
    target.newTitleBar = Utils.findRequiredViewAsType(source, R.id.reset_pwd_title, "field 'newTitleBar'", NewTitleBar.class);
    target.mPwdOld = Utils.findRequiredViewAsType(source, R.id.reset_pw_old, "field 'mPwdOld'", EditText.class);
    target.mPwdNew = Utils.findRequiredViewAsType(source, R.id.reset_pw_new, "field 'mPwdNew'", EditText.class);
    target.mPwdOk = Utils.findRequiredViewAsType(source, R.id.reset_pw_ok_pw, "field 'mPwdOk'", EditText.class);
    target.mComplete = Utils.findRequiredViewAsType(source, R.id.reset_pw_btn, "field 'mComplete'", Button.class);
    target.mShowPwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_resetpwd_show_pwd, "field 'mShowPwdLayout'", LinearLayout.class);
    target.mShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_resetpwd_show_pwd, "field 'mShowPwd'", ImageView.class);
  }

  /**
   * May be called only once. The target reference is dropped first, so a second call throws
   * instead of clearing the fields again. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTitleBar = null;
    target.mPwdOld = null;
    target.mPwdNew = null;
    target.mPwdOk = null;
    target.mComplete = null;
    target.mShowPwdLayout = null;
    target.mShowPwd = null;
  }
}
