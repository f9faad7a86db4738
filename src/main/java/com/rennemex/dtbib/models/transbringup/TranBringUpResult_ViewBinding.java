/*
 * Connects each bound field of TranBringUpResult to its view in an inflated layout, and later
 * clears those references. The constructor looks up every view by id under source and assigns it
 * straight into the activity's fields, which is why those fields cannot be private.
 * ButterKnife.bind(this) in the activity's onCreate builds this object with the window's decor
 * view as source, so setContentView has to come first. unbind undoes the work once: it nulls
 * target first, so a second call throws.
 */
package com.rennemex.dtbib.models.transbringup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class TranBringUpResult_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor, and unbind sets it to null, which is
   * how a repeated unbind is detected.
   */
  private TranBringUpResult target;

  @UiThread
  public TranBringUpResult_ViewBinding(TranBringUpResult target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the id is missing under source or the view is not a TextView. For example, if
    // trans_bringup_detail_jy_db_jjk_xp is absent, the failure cites field 'debitCardICOnce'.
    target.debitCardICOnce = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_db_jjk_xp, "field 'debitCardICOnce'", TextView.class);
    target.debitCardCTOnce = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_db_jjk_ct, "field 'debitCardCTOnce'", TextView.class);
    target.creditCardCTOnce = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_db_djk_ct, "field 'creditCardCTOnce'", TextView.class);
    target.creditCardICOnce = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_db_djk_xp, "field 'creditCardICOnce'", TextView.class);
    target.debitCardCTDay = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_dr_jjk_ct, "field 'debitCardCTDay'", TextView.class);
    target.debitCardICDay = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_dr_jjk_xp, "field 'debitCardICDay'", TextView.class);
    target.creditCardCTDay = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_dr_djk_ct, "field 'creditCardCTDay'", TextView.class);
    target.creditCardICDay = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_dr_djk_xp, "field 'creditCardICDay'", TextView.class);
    target.sumDay = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_jy_dr_rlj, "field 'sumDay'", TextView.class);
    // The settlement cells come next. If any one id is missing, the constructor stops at that
    // point: the fields before it are already set and the fields after it stay null.
    target.debitCardCTOnceSettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_db_jjk_ct, "field 'debitCardCTOnceSettleQ'", TextView.class);
    target.debitCardICOnceSettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_db_jjk_xp, "field 'debitCardICOnceSettleQ'", TextView.class);
    target.creditCardCTOnceSettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_db_djk_ct, "field 'creditCardCTOnceSettleQ'", TextView.class);
    target.creditCardICOnceSettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_db_djk_xp, "field 'creditCardICOnceSettleQ'", TextView.class);
    target.debitCardCTOnceSettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_db_jjk_ct, "field 'debitCardCTOnceSettleW'", TextView.class);
    target.debitCardICOnceSettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_db_jjk_xp, "field 'debitCardICOnceSettleW'", TextView.class);
    target.creditCardCTOnceSettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_db_djk_ct, "field 'creditCardCTOnceSettleW'", TextView.class);
    target.creditCardICOnceSettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_db_djk_xp, "field 'creditCardICOnceSettleW'", TextView.class);
    target.debitCardCTDaySettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_dr_jjk_ct, "field 'debitCardCTDaySettleQ'", TextView.class);
    target.debitCardICDaySettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_dr_jjk_xp, "field 'debitCardICDaySettleQ'", TextView.class);
    target.creditCardCTDaySettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_dr_djk_ct, "field 'creditCardCTDaySettleQ'", TextView.class);
    target.creditCardICDaySettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_dr_djk_xp, "field 'creditCardICDaySettleQ'", TextView.class);
    target.debitCardCTDaySettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_dr_jjk_ct, "field 'debitCardCTDaySettleW'", TextView.class);
    target.debitCardICDaySettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_dr_jjk_xp, "field 'debitCardICDaySettleW'", TextView.class);
    target.creditCardCTDaySettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_dr_djk_ct, "field 'creditCardCTDaySettleW'", TextView.class);
    target.creditCardICDaySettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_dr_djk_xp, "field 'creditCardICDaySettleW'", TextView.class);
    target.sumDaySettleQ = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_qy_dr_hz, "field 'sumDaySettleQ'", TextView.class);
    target.sumDaySettleW = Utils.findRequiredViewAsType(source, R.id.trans_bringup_detail_js_xw_dr_hz, "field 'sumDaySettleW'", TextView.class);
    // The header and auth-title views are looked up last. The order of lookups matters only for
    // which fields are already set when one lookup throws.
    target.h_left_tv = Utils.findRequiredViewAsType(source, R.id.h_left_tv, "field 'h_left_tv'", TextView.class);
    target.h_header_title = Utils.findRequiredViewAsType(source, R.id.h_header_title, "field 'h_header_title'", TextView.class);
    target.auth_title_text = Utils.findRequiredViewAsType(source, R.id.auth_title_text, "field 'auth_title_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranBringUpResult target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops holding the activity even though
    // the local copy is still used below.
    this.target = null;

    // Every field assigned in the constructor is nulled here, one for one. A field added to the
    // constructor must also be added here, or the activity keeps that view reference after unbind.
    target.debitCardICOnce = null;
    target.debitCardCTOnce = null;
    target.creditCardCTOnce = null;
    target.creditCardICOnce = null;
    target.debitCardCTDay = null;
    target.debitCardICDay = null;
    target.creditCardCTDay = null;
    target.creditCardICDay = null;
    target.sumDay = null;
    target.debitCardCTOnceSettleQ = null;
    target.debitCardICOnceSettleQ = null;
    target.creditCardCTOnceSettleQ = null;
    target.creditCardICOnceSettleQ = null;
    target.debitCardCTOnceSettleW = null;
    target.debitCardICOnceSettleW = null;
    target.creditCardCTOnceSettleW = null;
    target.creditCardICOnceSettleW = null;
    target.debitCardCTDaySettleQ = null;
    target.debitCardICDaySettleQ = null;
    target.creditCardCTDaySettleQ = null;
    target.creditCardICDaySettleQ = null;
    target.debitCardCTDaySettleW = null;
    target.debitCardICDaySettleW = null;
    target.creditCardCTDaySettleW = null;
    target.creditCardICDaySettleW = null;
    target.sumDaySettleQ = null;
    target.sumDaySettleW = null;
    target.h_left_tv = null;
    target.h_header_title = null;
    target.auth_title_text = null;
  }
}
