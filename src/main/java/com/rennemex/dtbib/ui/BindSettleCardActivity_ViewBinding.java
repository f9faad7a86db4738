/*
 * Connects BindSettleCardActivity's view fields to the views in its layout and later clears them.
 * Each field is looked up by resource ID under a root view, which is the window's decor view
 * unless another is passed. Every lookup is required, so a missing or wrongly typed view fails at
 * bind time. unbind nulls the same fields and may run only once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class BindSettleCardActivity_ViewBinding implements Unbinder {
  private BindSettleCardActivity target;

  @UiThread
  public BindSettleCardActivity_ViewBinding(BindSettleCardActivity target) {
    // Searches the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSettleCardActivity_ViewBinding(BindSettleCardActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.real_name_open_bank_name, "field 'bankName'", EditText.class);
    target.idCardNoEt = Utils.findRequiredViewAsType(source, R.id.real_name_identitycard_no, "field 'idCardNoEt'", EditText.class);
    target.openAraea = Utils.findRequiredViewAsType(source, R.id.real_name_open_area, "field 'openAraea'", TextView.class);
    target.bankCode = Utils.findRequiredViewAsType(source, R.id.real_name_bank_code, "field 'bankCode'", EditText.class);
    target.openBank = Utils.findRequiredViewAsType(source, R.id.real_name_open_bank, "field 'openBank'", TextView.class);
    target.userSmsEt = Utils.findRequiredViewAsType(source, R.id.user_sms_et, "field 'userSmsEt'", EditText.class);
    target.sendVcBtn = Utils.findRequiredViewAsType(source, R.id.send_vc_btn, "field 'sendVcBtn'", TextView.class);
    target.vcEt = Utils.findRequiredViewAsType(source, R.id.vc_et, "field 'vcEt'", EditText.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSettleCardActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.bankName = null;
    target.idCardNoEt = null;
    target.openAraea = null;
    target.bankCode = null;
    target.openBank = null;
    target.userSmsEt = null;
    target.sendVcBtn = null;
    target.vcEt = null;
    target.okBtn = null;
    target.appToolBar = null;
  }
}
