/*
 * Finds the nineteen TextView and toolbar fields of the transaction detail screen in a source view
 * and assigns them to the activity. unbind sets the same nineteen fields back to null. Every
 * lookup throws if its id is missing or the view has the wrong type, so a layout without any of
 * these views fails when binding rather than later in initView. A field added on the activity
 * needs a matching line both here and in unbind.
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

public class TradDetailActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind; null afterwards marks the binding as already cleared.
   */
  private TradDetailActivity target;

  @UiThread
  public TradDetailActivity_ViewBinding(TradDetailActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradDetailActivity_ViewBinding(TradDetailActivity target, View source) {
    this.target = target;

    // The lookup order here differs from the field order on the activity; each lookup is
    // independent, so the order has no effect.
    target.tradAmount = Utils.findRequiredViewAsType(source, R.id.trad_detial_amount, "field 'tradAmount'", TextView.class);
    target.tradFee = Utils.findRequiredViewAsType(source, R.id.trad_detial_fee, "field 'tradFee'", TextView.class);
    target.merchantNo = Utils.findRequiredViewAsType(source, R.id.trad_detial_merchant_no, "field 'merchantNo'", TextView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.trad_detial_merchant_name, "field 'merchantName'", TextView.class);
    target.tradTime = Utils.findRequiredViewAsType(source, R.id.trad_detial_trans_time, "field 'tradTime'", TextView.class);
    target.tradType = Utils.findRequiredViewAsType(source, R.id.trad_detial_trans_type, "field 'tradType'", TextView.class);
    target.tradStatus = Utils.findRequiredViewAsType(source, R.id.trad_detial_trans_status, "field 'tradStatus'", TextView.class);
    target.tradDescription = Utils.findRequiredViewAsType(source, R.id.trad_detial_status_description, "field 'tradDescription'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.trad_detial_trans_card_type, "field 'cardType'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.trad_detial_card_no, "field 'cardNo'", TextView.class);
    target.issuingBank = Utils.findRequiredViewAsType(source, R.id.trad_detial_issuing_bank, "field 'issuingBank'", TextView.class);
    target.referenceNo = Utils.findRequiredViewAsType(source, R.id.trad_detial_reference_number, "field 'referenceNo'", TextView.class);
    target.terminalNo = Utils.findRequiredViewAsType(source, R.id.trad_detial_terminal_no, "field 'terminalNo'", TextView.class);
    target.terminalType = Utils.findRequiredViewAsType(source, R.id.trad_detial_terminal_type, "field 'terminalType'", TextView.class);
    target.agencyFrom = Utils.findRequiredViewAsType(source, R.id.trad_detial_agency_from, "field 'agencyFrom'", TextView.class);
    target.optimizationFrom = Utils.findRequiredViewAsType(source, R.id.trad_detial_optimization_from, "field 'optimizationFrom'", TextView.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    target.tradDetialMerchantPosType = Utils.findRequiredViewAsType(source, R.id.trad_detial_merchant_posType, "field 'tradDetialMerchantPosType'", TextView.class);
    // transClass is bound last here but is written in initView like the others, so it must be
    // bound before that method runs.
    target.transClass = Utils.findRequiredViewAsType(source, R.id.trad_detial_trans_class, "field 'transClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradDetailActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any access to these fields in the activity gets null. Code that may
    // run after unbind must therefore check before using them.
    target.tradAmount = null;
    target.tradFee = null;
    target.merchantNo = null;
    target.merchantName = null;
    target.tradTime = null;
    target.tradType = null;
    target.tradStatus = null;
    target.tradDescription = null;
    target.cardType = null;
    target.cardNo = null;
    target.issuingBank = null;
    target.referenceNo = null;
    target.terminalNo = null;
    target.terminalType = null;
    target.agencyFrom = null;
    target.optimizationFrom = null;
    target.appToolBar = null;
    target.tradDetialMerchantPosType = null;
    target.transClass = null;
  }
}
