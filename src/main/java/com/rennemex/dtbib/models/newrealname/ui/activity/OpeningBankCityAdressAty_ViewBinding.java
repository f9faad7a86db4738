/*
 * ButterKnife binding for the city activity: the constructor finds the required list view by id in
 * the source view and assigns it to the activity's field, and unbind nulls that field. A second
 * unbind throws, because the first call clears the target reference.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class OpeningBankCityAdressAty_ViewBinding implements Unbinder {
  private OpeningBankCityAdressAty target;

  @UiThread
  public OpeningBankCityAdressAty_ViewBinding(OpeningBankCityAdressAty target, View source) {
    this.target = target;

    target.openingBankCtiyList = Utils.findRequiredViewAsType(source, R.id.openingBankCtiyList, "field 'openingBankCtiyList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningBankCityAdressAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openingBankCtiyList = null;
  }
}
