/*
 * Connects UIForgetPwdTwo's four annotated view fields to views found in a source view, and later
 * clears them. The constructor looks each one up by id and type. unbind drops the target and nulls
 * the same four fields, and it may run only once per binding.
 */
package com.rennemex.dtbib.models.personalcenter.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.widget.NewTitleBar;

public class UIForgetPwdTwo_ViewBinding implements Unbinder {
  private UIForgetPwdTwo target;

  @UiThread
  public UIForgetPwdTwo_ViewBinding(UIForgetPwdTwo target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type makes construction fail
    // rather than leave the field null.
    target.complete = Utils.findRequiredViewAsType(source, R.id.btn_forget_second_ok, "field 'complete'", Button.class);
    target.mPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_second_again_pwd, "field 'mPwdAgain'", EditText.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_second_newpwd, "field 'mNewPwd'", EditText.class);
    target.newTitleBar = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'newTitleBar'", NewTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIForgetPwdTwo target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete = null;
    target.mPwdAgain = null;
    target.mNewPwd = null;
    target.newTitleBar = null;
  }
}
