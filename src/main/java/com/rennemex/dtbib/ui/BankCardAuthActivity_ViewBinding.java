/*
 * Finds each view the activity uses in its layout, assigns it to the matching field, and routes
 * clicks on three views and text changes on the card-number field to the activity's handlers. Each
 * listened-to view, and the text watcher, is kept in a field so unbind can detach exactly those
 * listeners. The constructor must run on the UI thread against a view tree that already contains
 * every id; findRequiredView and findRequiredViewAsType throw when one is missing. unbind clears
 * the fields and listeners and works only once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class BankCardAuthActivity_ViewBinding implements Unbinder {
  private BankCardAuthActivity target;

  private View view2131296327;

  private View view2131296337;

  private View view2131296331;

  private TextWatcher view2131296331TextWatcher;

  private View view2131296324;

  @UiThread
  public BankCardAuthActivity_ViewBinding(BankCardAuthActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // before the bind call in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAuthActivity_ViewBinding(final BankCardAuthActivity target, View source) {
    this.target = target;

    View view;
    target.bank_auth_agency_from1 = Utils.findRequiredViewAsType(source, R.id.bank_auth_agency_from, "field 'bank_auth_agency_from1'", TextView.class);
    target.bank_auth_merchant_no = Utils.findRequiredViewAsType(source, R.id.bank_auth_merchant_no, "field 'bank_auth_merchant_no'", TextView.class);
    target.bank_auth_merchant_name = Utils.findRequiredViewAsType(source, R.id.bank_auth_merchant_name, "field 'bank_auth_merchant_name'", TextView.class);
    target.bank_auth_open_bank_name = Utils.findRequiredViewAsType(source, R.id.bank_auth_open_bank_name, "field 'bank_auth_open_bank_name'", TextView.class);
    target.bank_auth_identity_card_no = Utils.findRequiredViewAsType(source, R.id.bank_auth_identity_card_no, "field 'bank_auth_identity_card_no'", TextView.class);
    target.bank_auth_group = Utils.findRequiredViewAsType(source, R.id.bank_auth_group, "field 'bank_auth_group'", RadioGroup.class);
    target.bank_auth_input_bank_phone = Utils.findRequiredViewAsType(source, R.id.bank_auth_input_bank_phone, "field 'bank_auth_input_bank_phone'", EditText.class);
    target.bank_auth_intput_verification_code = Utils.findRequiredViewAsType(source, R.id.bank_auth_intput_verification_code, "field 'bank_auth_intput_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_auth_get_verification_code, "field 'bank_auth_get_verification_code' and method 'onclick'");
    target.bank_auth_get_verification_code = Utils.castView(view, R.id.bank_auth_get_verification_code, "field 'bank_auth_get_verification_code'", TextView.class);
    view2131296327 = view;
    // All three click targets forward to the same onclick method, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_auth_slect_openbank, "field 'bank_auth_slect_openbank' and method 'onclick'");
    target.bank_auth_slect_openbank = Utils.castView(view, R.id.bank_auth_slect_openbank, "field 'bank_auth_slect_openbank'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_auth_input_bank_no, "field 'bank_auth_input_bank_no' and method 'onTextChanged'");
    target.bank_auth_input_bank_no = Utils.castView(view, R.id.bank_auth_input_bank_no, "field 'bank_auth_input_bank_no'", EditText.class);
    view2131296331 = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    view2131296331TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296331TextWatcher);
    target.bank_auth_debit_card_1 = Utils.findRequiredViewAsType(source, R.id.bank_auth_debit_card_1, "field 'bank_auth_debit_card_1'", RadioButton.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", AppToolBar.class);
    // The submit button has no field in the activity; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.bank_auth_btn, "method 'onclick'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAuthActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_auth_agency_from1 = null;
    target.bank_auth_merchant_no = null;
    target.bank_auth_merchant_name = null;
    target.bank_auth_open_bank_name = null;
    target.bank_auth_identity_card_no = null;
    target.bank_auth_group = null;
    target.bank_auth_input_bank_phone = null;
    target.bank_auth_intput_verification_code = null;
    target.bank_auth_get_verification_code = null;
    target.bank_auth_slect_openbank = null;
    target.bank_auth_input_bank_no = null;
    target.bank_auth_debit_card_1 = null;
    target.toolBar = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    ((TextView) view2131296331).removeTextChangedListener(view2131296331TextWatcher);
    view2131296331TextWatcher = null;
    view2131296331 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
