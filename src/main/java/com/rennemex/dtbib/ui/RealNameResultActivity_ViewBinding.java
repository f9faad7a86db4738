/*
 * Finds the result screen's sixteen views by id in a root view and assigns them to the activity's
 * fields. It also attaches the activity's onClick to day_settle_status_tv through a debouncing
 * listener. unbind clears every field and the stored target, then removes that click listener
 * through the saved view reference, and throws if called a second time.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class RealNameResultActivity_ViewBinding implements Unbinder {
  private RealNameResultActivity target;

  /**
   * Keeps the clicked view so that unbind can detach its listener; the bound fields alone do not
   * include this view.
   */
  private View view7f0900a8;

  @UiThread
  public RealNameResultActivity_ViewBinding(RealNameResultActivity target) {
    // The default root is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameResultActivity_ViewBinding(final RealNameResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has a different type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idno_tv, "field 'idTv'", TextView.class);
    target.authAgreementTv = Utils.findRequiredViewAsType(source, R.id.real_name_person_auth, "field 'authAgreementTv'", TextView.class);
    target.daySettleValueTv = Utils.findRequiredViewAsType(source, R.id.day_settle_value_tv, "field 'daySettleValueTv'", TextView.class);
    target.realname_result_info_lay = Utils.findRequiredViewAsType(source, R.id.realname_result_info_lay, "field 'realname_result_info_lay'", RadioGroup.class);
    target.realname_result_base_info = Utils.findRequiredViewAsType(source, R.id.realname_result_base_info, "field 'realname_result_base_info'", RadioButton.class);
    target.realname_result_settle_info = Utils.findRequiredViewAsType(source, R.id.realname_result_settle_info, "field 'realname_result_settle_info'", RadioButton.class);
    target.realname_result_settle_lay = Utils.findRequiredViewAsType(source, R.id.realname_result_settle_lay, "field 'realname_result_settle_lay'", LinearLayout.class);
    target.realname_result_base_lay = Utils.findRequiredViewAsType(source, R.id.realname_result_base_lay, "field 'realname_result_base_lay'", LinearLayout.class);
    target.day_settle_setting_phone_ll = Utils.findRequiredViewAsType(source, R.id.day_settle_setting_phone_ll, "field 'day_settle_setting_phone_ll'", LinearLayout.class);
    target.loginname_tv = Utils.findRequiredViewAsType(source, R.id.loginname_tv, "field 'loginname_tv'", TextView.class);
    target.openname_tv = Utils.findRequiredViewAsType(source, R.id.openname_tv, "field 'openname_tv'", TextView.class);
    target.settle_idno_tv = Utils.findRequiredViewAsType(source, R.id.settle_idno_tv, "field 'settle_idno_tv'", TextView.class);
    target.settle_cardno_tv = Utils.findRequiredViewAsType(source, R.id.settle_cardno_tv, "field 'settle_cardno_tv'", TextView.class);
    target.open_area_tv = Utils.findRequiredViewAsType(source, R.id.open_area_tv, "field 'open_area_tv'", TextView.class);
    target.open_bank_tv = Utils.findRequiredViewAsType(source, R.id.open_bank_tv, "field 'open_bank_tv'", TextView.class);
    // This view is found only to wire the click, and the description names the method it drives.
    view = Utils.findRequiredView(source, R.id.day_settle_status_tv, "method 'onClick'");
    view7f0900a8 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not open
    // SmsChangeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameResultActivity target = this.target;
    // target doubles as the bound flag; once it is null, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so that the activity no longer holds the views after unbinding.
    target.nameTv = null;
    target.idTv = null;
    target.authAgreementTv = null;
    target.daySettleValueTv = null;
    target.realname_result_info_lay = null;
    target.realname_result_base_info = null;
    target.realname_result_settle_info = null;
    target.realname_result_settle_lay = null;
    target.realname_result_base_lay = null;
    target.day_settle_setting_phone_ll = null;
    target.loginname_tv = null;
    target.openname_tv = null;
    target.settle_idno_tv = null;
    target.settle_cardno_tv = null;
    target.open_area_tv = null;
    target.open_bank_tv = null;

    // Removing the listener drops the anonymous class's reference to target, then the saved view
    // itself is released.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
