/*
 * Assigns the three @BindView fields of SmsSettingActivity from required lookups by id under a
 * root view, and nulls them in unbind; lookups fail at binding time if an id is missing or has the
 * wrong view class.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class SmsSettingActivity_ViewBinding implements Unbinder {
  private SmsSettingActivity target;

  @UiThread
  public SmsSettingActivity_ViewBinding(SmsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsSettingActivity_ViewBinding(SmsSettingActivity target, View source) {
    this.target = target;

    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.user_sms, "field 'mobileTv'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsSettingActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileTv = null;
    target.okBtn = null;
    target.appToolBar = null;
  }
}
