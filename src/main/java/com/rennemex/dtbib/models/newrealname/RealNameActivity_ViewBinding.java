/*
 * Connects a RealNameActivity to the views of its inflated layout, and later disconnects it. The
 * constructor looks up seventeen views under the given source view by resource id, and stores each
 * one, cast to its widget type, in a field of the activity. unbind sets every one of those fields
 * to null and drops the link to the activity. Construction comes first, and unbind can run only
 * once per instance, because a second call finds no target and throws.
 */
package com.rennemex.dtbib.models.newrealname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards means this binding has been cleared.
   */
  private RealNameActivity target;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.smrz_name, "field 'nameEt'", EditText.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.smrz_sfz, "field 'idCardEt'", EditText.class);
    target.branchBankAdrtxt = Utils.findRequiredViewAsType(source, R.id.et_branch_bank, "field 'branchBankAdrtxt'", TextView.class);
    target.openingNameTxt = Utils.findRequiredViewAsType(source, R.id.smrz_khm, "field 'openingNameTxt'", TextView.class);
    target.bankCardNumEt = Utils.findRequiredViewAsType(source, R.id.smrz_card_num, "field 'bankCardNumEt'", EditText.class);
    target.detailedAdressEt = Utils.findRequiredViewAsType(source, R.id.smrz_kddz, "field 'detailedAdressEt'", EditText.class);
    target.frontIdCardLLyt = Utils.findRequiredViewAsType(source, R.id.smrz_sfz_layout, "field 'frontIdCardLLyt'", LinearLayout.class);
    target.frontIdCardImg = Utils.findRequiredViewAsType(source, R.id.smrz_ima_zm, "field 'frontIdCardImg'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.smrz_btn_send2, "field 'submitBtn'", Button.class);
    target.agreementCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'agreementCb'", CheckBox.class);
    target.agreementLLyt = Utils.findRequiredViewAsType(source, R.id.agreement_ly, "field 'agreementLLyt'", LinearLayout.class);
    target.bankProvinceSp = Utils.findRequiredViewAsType(source, R.id.real_sp_khh_1, "field 'bankProvinceSp'", Spinner.class);
    target.bankCitySp = Utils.findRequiredViewAsType(source, R.id.real_sp_khh_2, "field 'bankCitySp'", Spinner.class);
    target.expressProvinceSp = Utils.findRequiredViewAsType(source, R.id.sp_realname_courier_province, "field 'expressProvinceSp'", Spinner.class);
    target.expressCitySp = Utils.findRequiredViewAsType(source, R.id.sp_realname_courier_city, "field 'expressCitySp'", Spinner.class);
    target.branchBankLv = Utils.findRequiredViewAsType(source, R.id.branchBankLv, "field 'branchBankLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the activity's view fields
    // are set to null.
    RealNameActivity target = this.target;
    // A repeated call finds null here and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to the bound views once unbinding is
    // done.
    target.scrollView = null;
    target.nameEt = null;
    target.idCardEt = null;
    target.branchBankAdrtxt = null;
    target.openingNameTxt = null;
    target.bankCardNumEt = null;
    target.detailedAdressEt = null;
    target.frontIdCardLLyt = null;
    target.frontIdCardImg = null;
    target.submitBtn = null;
    target.agreementCb = null;
    target.agreementLLyt = null;
    target.bankProvinceSp = null;
    target.bankCitySp = null;
    target.expressProvinceSp = null;
    target.expressCitySp = null;
    target.branchBankLv = null;
  }
}
