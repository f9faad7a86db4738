/*
 * Fills an AppToolBar's fields with its child views and clears them again. The one-argument
 * constructor searches the toolbar itself, which is what the toolbar's own ButterKnife.bind call
 * relies on. Every view is required, so a missing id throws during construction. No listeners are
 * attached, so unbind only nulls fields and may run only once.
 */
package com.rennemex.dtbib.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;

public class AppToolBar_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeated unbind can be detected.
   */
  private AppToolBar target;

  @UiThread
  public AppToolBar_ViewBinding(AppToolBar target) {
    this(target, target);
  }

  @UiThread
  public AppToolBar_ViewBinding(AppToolBar target, View source) {
    this.target = target;

    target.ivNavigateLeft = Utils.findRequiredViewAsType(source, R.id.iv_navigate_left, "field 'ivNavigateLeft'", ImageView.class);
    target.tvNavigateTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigate_title, "field 'tvNavigateTitle'", TextView.class);
    target.ivNavigateRight = Utils.findRequiredViewAsType(source, R.id.iv_navigate_right, "field 'ivNavigateRight'", ImageView.class);
    // The divider and the search layout are declared as plain View, so they are looked up without
    // a type cast.
    target.ivNavigateDiver = Utils.findRequiredView(source, R.id.iv_navigate_diver, "field 'ivNavigateDiver'");
    target.tvNavigateRight = Utils.findRequiredViewAsType(source, R.id.tv_navigate_right, "field 'tvNavigateRight'", TextView.class);
    target.ivNavigateLeftTwo = Utils.findRequiredViewAsType(source, R.id.iv_navigate_left_two, "field 'ivNavigateLeftTwo'", ImageView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.brand_sdv, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.searchLl = Utils.findRequiredView(source, R.id.main_search_layout, "field 'searchLl'");
    target.brandChoiceIv = Utils.findRequiredViewAsType(source, R.id.brand_choice_iv, "field 'brandChoiceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppToolBar target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigateLeft = null;
    target.tvNavigateTitle = null;
    target.ivNavigateRight = null;
    target.ivNavigateDiver = null;
    target.tvNavigateRight = null;
    target.ivNavigateLeftTwo = null;
    target.simpleDraweeView = null;
    target.searchLl = null;
    target.brandChoiceIv = null;
  }
}
