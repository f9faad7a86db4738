/*
 * Connects RealNameActivity's layout to the activity. Each required view is looked up by id,
 * stored in the activity's field, and given listeners that forward to the activity's methods. Taps
 * on most views go to one onClick(View) through debouncing listeners. Three text watchers forward
 * only onTextChanged to separate methods, and the checkbox forwards only its checked state. The
 * binding keeps its own references to each view that got a listener, and to the three
 * TextWatchers, so unbind can detach exactly those listeners and then drop the references.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Views kept only so unbind can remove the listeners attached to them; idCardNo, detailedAddress
   * and appToolBar get no listener and so have no entry here.
   */
  private View view7f0b00ad;
  private View view7f0b00b5;
  private View view7f0b00b6;
  private View view7f0b00bc;
  private View view7f0b00c9;
  private View view7f0b00d2;
  private View view7f0b00d8;
  private View view7f0b00dd;
  private View view7f0b00e2;
  private View view7f0901ee;
  private View view7f0901f8;
  /**
   * Watchers are held so the same instances can be passed to removeTextChangedListener later; a
   * newly created watcher would not match the registered one.
   */
  private TextWatcher view7f0b00adTextWatcher;
  private TextWatcher view7f0b00c9TextWatcher;
  private TextWatcher view7f0b00ccTextWatcher;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Looks up ids under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView splits the lookup from the type check, so the same
    // view can both fill the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.real_name_open_bank_name, "field 'bankName' and method 'onTextChangedNmae'");
    target.bankName = Utils.castView(view, R.id.real_name_open_bank_name, "field 'bankName'", EditText.class);
    view7f0b00ad = view;
    // Only onTextChanged forwards, and the before and after callbacks stay empty, so the activity
    // sees each change once with its text, start, removed count and added count.
    view7f0b00adTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedNmae(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0b00adTextWatcher);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.real_name_identitycard_no, "field 'idCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_name_open_area, "field 'openAraea' and method 'onClick'");
    target.openAraea = Utils.castView(view, R.id.real_name_open_area, "field 'openAraea'", TextView.class);
    view7f0b00b5 = view;
    // ButterKnife's debouncing listener lets one tap through and ignores further taps posted
    // before the main thread runs again, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_bank_code, "field 'bankCode' and method 'onTextChanged1'");
    target.bankCode = Utils.castView(view, R.id.real_name_bank_code, "field 'bankCode'", EditText.class);
    view7f0b00c9 = view;
    view7f0b00c9TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged1(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0b00c9TextWatcher);
    // openBank is the one view with two listeners, a click handler and a text watcher, and unbind
    // removes both.
    view = Utils.findRequiredView(source, R.id.real_name_open_bank, "field 'openBank', method 'onClick', and method 'onTextChanged'");
    target.openBank = Utils.castView(view, R.id.real_name_open_bank, "field 'openBank'", TextView.class);
    view7f0b00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This watcher is attached to the openBank view, and unbind removes it from view7f0b00d2,
    // which holds that same view.
    view7f0b00ccTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0b00ccTextWatcher);
    view = Utils.findRequiredView(source, R.id.real_name_sub_bank, "field 'subBank' and method 'onClick'");
    target.subBank = Utils.castView(view, R.id.real_name_sub_bank, "field 'subBank'", TextView.class);
    view7f0b00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_expressage_area, "field 'expressageArea' and method 'onClick'");
    target.expressageArea = Utils.castView(view, R.id.real_name_expressage_area, "field 'expressageArea'", TextView.class);
    view7f0b00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.real_name_detailed_address, "field 'detailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_name_take_photo, "field 'photo1' and method 'onClick'");
    target.photo1 = Utils.castView(view, R.id.real_name_take_photo, "field 'photo1'", ImageView.class);
    view7f0b00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_location, "field 'locationIma' and method 'onClick'");
    target.locationIma = Utils.castView(view, R.id.real_name_location, "field 'locationIma'", ImageView.class);
    view7f0b00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar is bound as a field only, with no listener.
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    view = Utils.findRequiredView(source, R.id.real_name_xy, "field 'realNameXy' and method 'onClick'");
    target.realNameXy = Utils.castView(view, R.id.real_name_xy, "field 'realNameXy'", TextView.class);
    view7f0b00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox has no field in the activity; only its new checked state is passed on, not the
    // button itself.
    view = Utils.findRequiredView(source, R.id.real_name_box, "method 'radioButtonCheckChange'");
    view7f0901ee = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonCheckChange(p1);
      }
    });
    // Submit has no field either; it shares onClick with the other tappable views, each of which
    // passes itself as the argument.
    view = Utils.findRequiredView(source, R.id.real_name_submit, "method 'onClick'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; then each listener is detached before its view reference is
    // dropped, so the views stop calling back into the released activity.
    target.bankName = null;
    target.idCardNo = null;
    target.openAraea = null;
    target.bankCode = null;
    target.openBank = null;
    target.subBank = null;
    target.expressageArea = null;
    target.detailedAddress = null;
    target.photo1 = null;
    target.locationIma = null;
    target.appToolBar = null;
    target.realNameXy = null;

    ((TextView) view7f0b00ad).removeTextChangedListener(view7f0b00adTextWatcher);
    view7f0b00adTextWatcher = null;
    view7f0b00ad = null;
    view7f0b00b5.setOnClickListener(null);
    view7f0b00b5 = null;
    ((TextView) view7f0b00c9).removeTextChangedListener(view7f0b00c9TextWatcher);
    view7f0b00c9TextWatcher = null;
    view7f0b00c9 = null;
    // Both listeners on openBank are removed before its reference is nulled; nulling it first
    // would make the second removal throw a NullPointerException.
    view7f0b00d2.setOnClickListener(null);
    ((TextView) view7f0b00d2).removeTextChangedListener(view7f0b00ccTextWatcher);
    view7f0b00ccTextWatcher = null;
    view7f0b00d2 = null;
    view7f0b00d8.setOnClickListener(null);
    view7f0b00d8 = null;
    view7f0b00dd.setOnClickListener(null);
    view7f0b00dd = null;
    view7f0b00e2.setOnClickListener(null);
    view7f0b00e2 = null;
    view7f0b00b6.setOnClickListener(null);
    view7f0b00b6 = null;
    view7f0b00bc.setOnClickListener(null);
    view7f0b00bc = null;
    ((CompoundButton) view7f0901ee).setOnCheckedChangeListener(null);
    view7f0901ee = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
