/*
 * Connects BankAuthSuccess's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each field's id under a root view and assigns the
 * result straight into the activity's field. unbind nulls those same fields so the activity no
 * longer holds the views. unbind can succeed only once per binder: it clears the stored target
 * before nulling the fields, so a second call finds null and throws.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class BankAuthSuccess_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it also serves as the marker that the
   * bindings are still live.
   */
  private BankAuthSuccess target;

  @UiThread
  public BankAuthSuccess_ViewBinding(BankAuthSuccess target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, as BankAuthSuccess does by calling setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAuthSuccess_ViewBinding(BankAuthSuccess target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // of the requested type; the quoted text names the field in that error message.
    target.creditCardICOnce = Utils.findRequiredViewAsType(source, R.id.creditCardICOnce, "field 'creditCardICOnce'", TextView.class);
    target.creditCardCTOnce = Utils.findRequiredViewAsType(source, R.id.creditCardCTOnce, "field 'creditCardCTOnce'", TextView.class);
    target.debitCardICOnce = Utils.findRequiredViewAsType(source, R.id.debitCardICOnce, "field 'debitCardICOnce'", TextView.class);
    target.debitCardCTOnce = Utils.findRequiredViewAsType(source, R.id.debitCardCTOnce, "field 'debitCardCTOnce'", TextView.class);
    target.creditCardICDay = Utils.findRequiredViewAsType(source, R.id.creditCardICDay, "field 'creditCardICDay'", TextView.class);
    target.creditCardCTDay = Utils.findRequiredViewAsType(source, R.id.creditCardCTDay, "field 'creditCardCTDay'", TextView.class);
    target.debitCardICDay = Utils.findRequiredViewAsType(source, R.id.debitCardICDay, "field 'debitCardICDay'", TextView.class);
    target.debitCardCTDay = Utils.findRequiredViewAsType(source, R.id.debitCardCTDay, "field 'debitCardCTDay'", TextView.class);
    target.sumDay = Utils.findRequiredViewAsType(source, R.id.sumDay, "field 'sumDay'", TextView.class);
    target.creditCardICOnceSettle = Utils.findRequiredViewAsType(source, R.id.creditCardICOnceSettle, "field 'creditCardICOnceSettle'", TextView.class);
    target.creditCardCTOnceSettle = Utils.findRequiredViewAsType(source, R.id.creditCardCTOnceSettle, "field 'creditCardCTOnceSettle'", TextView.class);
    target.debitCardICOnceSettle = Utils.findRequiredViewAsType(source, R.id.debitCardICOnceSettle, "field 'debitCardICOnceSettle'", TextView.class);
    target.debitCardCTOnceSettle = Utils.findRequiredViewAsType(source, R.id.debitCardCTOnceSettle, "field 'debitCardCTOnceSettle'", TextView.class);
    target.creditCardICDaySettle = Utils.findRequiredViewAsType(source, R.id.creditCardICDaySettle, "field 'creditCardICDaySettle'", TextView.class);
    target.creditCardCTDaySettle = Utils.findRequiredViewAsType(source, R.id.creditCardCTDaySettle, "field 'creditCardCTDaySettle'", TextView.class);
    target.debitCardICDaySettle = Utils.findRequiredViewAsType(source, R.id.debitCardICDaySettle, "field 'debitCardICDaySettle'", TextView.class);
    // The field carries a W suffix but is looked up under R.id.debitCardCTDaySettle, the same id
    // the activity's annotation names.
    target.debitCardCTDaySettleW = Utils.findRequiredViewAsType(source, R.id.debitCardCTDaySettle, "field 'debitCardCTDaySettleW'", TextView.class);
    target.sumDaySettle = Utils.findRequiredViewAsType(source, R.id.sumDaySettle, "field 'sumDaySettle'", TextView.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    target.ivIdentifySuccess = Utils.findRequiredViewAsType(source, R.id.iv_identify_success, "field 'ivIdentifySuccess'", ImageView.class);
    target.tvIdentifySuccess = Utils.findRequiredViewAsType(source, R.id.tv_identify_success, "field 'tvIdentifySuccess'", TextView.class);
  }

  /**
   * Subclasses that override this must call this implementation, as the CallSuper annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    BankAuthSuccess target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here; bankAuthPresenter is left alone
    // because it is not a bound view.
    target.creditCardICOnce = null;
    target.creditCardCTOnce = null;
    target.debitCardICOnce = null;
    target.debitCardCTOnce = null;
    target.creditCardICDay = null;
    target.creditCardCTDay = null;
    target.debitCardICDay = null;
    target.debitCardCTDay = null;
    target.sumDay = null;
    target.creditCardICOnceSettle = null;
    target.creditCardCTOnceSettle = null;
    target.debitCardICOnceSettle = null;
    target.debitCardCTOnceSettle = null;
    target.creditCardICDaySettle = null;
    target.creditCardCTDaySettle = null;
    target.debitCardICDaySettle = null;
    target.debitCardCTDaySettleW = null;
    target.sumDaySettle = null;
    target.appToolBar = null;
    target.ivIdentifySuccess = null;
    target.tvIdentifySuccess = null;
  }
}
