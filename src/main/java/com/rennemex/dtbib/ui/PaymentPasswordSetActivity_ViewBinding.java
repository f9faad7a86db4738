/*
 * Binds the four views of PaymentPasswordSetActivity by id into its fields and clears them again
 * on unbind; it attaches no listeners, because the activity sets those itself.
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

public class PaymentPasswordSetActivity_ViewBinding implements Unbinder {
  private PaymentPasswordSetActivity target;

  @UiThread
  public PaymentPasswordSetActivity_ViewBinding(PaymentPasswordSetActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPasswordSetActivity_ViewBinding(PaymentPasswordSetActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.smsEt = Utils.findRequiredViewAsType(source, R.id.user_sms, "field 'smsEt'", EditText.class);
    target.vcEt = Utils.findRequiredViewAsType(source, R.id.vc_et, "field 'vcEt'", EditText.class);
    target.sendVcBtn = Utils.findRequiredViewAsType(source, R.id.send_vc_btn, "field 'sendVcBtn'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPasswordSetActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsEt = null;
    target.vcEt = null;
    target.sendVcBtn = null;
    target.okBtn = null;
  }
}
