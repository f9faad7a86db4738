/*
 * Binds UIForgetPwdOne's title bar, two text fields, code-request text and next button to views
 * found in a root view, and clears those fields again on unbind.
 */
package com.rennemex.dtbib.models.personalcenter.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.widget.NewTitleBar;

public class UIForgetPwdOne_ViewBinding implements Unbinder {
  private UIForgetPwdOne target;

  @UiThread
  public UIForgetPwdOne_ViewBinding(UIForgetPwdOne target, View source) {
    this.target = target;

    // Each field is looked up by id and cast. A missing id or a wrong view type fails with the
    // quoted field name in the message, so the layout and the field types must match.
    target.newTitleBar = Utils.findRequiredViewAsType(source, R.id.first_forgetpwd_title, "field 'newTitleBar'", NewTitleBar.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_first_forget_pwd_Mobile, "field 'mMobileNumber'", EditText.class);
    target.mVerification = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_yzm, "field 'mVerification'", EditText.class);
    target.getVerfication = Utils.findRequiredViewAsType(source, R.id.tv_first_forget_request_yzm, "field 'getVerfication'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_first_forget, "field 'mBtnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIForgetPwdOne target = this.target;
    // Unbind works only once. It clears target first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTitleBar = null;
    target.mMobileNumber = null;
    target.mVerification = null;
    target.getVerfication = null;
    target.mBtnNext = null;
  }
}
