/*
 * Assigns the five @BindView fields of SmsChangeActivity from required lookups by id under a root
 * view, and nulls them in unbind. A missing id or a view of the wrong class fails during binding.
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

public class SmsChangeActivity_ViewBinding implements Unbinder {
  private SmsChangeActivity target;

  @UiThread
  public SmsChangeActivity_ViewBinding(SmsChangeActivity target) {
    // Defaults the lookup root to the window decor view, which holds the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsChangeActivity_ViewBinding(SmsChangeActivity target, View source) {
    this.target = target;

    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.user_sms, "field 'mobileTv'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    target.sendVcBtn = Utils.findRequiredViewAsType(source, R.id.send_vc_btn, "field 'sendVcBtn'", TextView.class);
    target.vcEt = Utils.findRequiredViewAsType(source, R.id.vc_et, "field 'vcEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsChangeActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileTv = null;
    target.okBtn = null;
    target.appToolBar = null;
    target.sendVcBtn = null;
    target.vcEt = null;
  }
}
