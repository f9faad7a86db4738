/*
 * ButterKnife binding for the province activity: the constructor finds the required province list
 * view by id in the source view and stores it in the activity's field, and unbind nulls both that
 * field and the binding's own target reference. A second unbind throws IllegalStateException,
 * because the target is already null.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class OpeningBankProvinceAdressAty_ViewBinding implements Unbinder {
  private OpeningBankProvinceAdressAty target;

  @UiThread
  public OpeningBankProvinceAdressAty_ViewBinding(OpeningBankProvinceAdressAty target, View source) {
    this.target = target;

    target.openingBankProvinceList = Utils.findRequiredViewAsType(source, R.id.openingBankProvinceList, "field 'openingBankProvinceList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningBankProvinceAdressAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openingBankProvinceList = null;
  }
}
