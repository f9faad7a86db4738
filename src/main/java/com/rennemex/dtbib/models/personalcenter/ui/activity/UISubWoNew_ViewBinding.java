/*
 * Binds UISubWoNew to the views of a source view, ButterKnife-style. The constructor looks up each
 * id, assigns the target's view fields and wires six clickable views to target.onViewClick through
 * debouncing listeners. It also keeps those views so unbind can detach their listeners. unbind
 * clears the target's fields and the listeners, and may run only once.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class UISubWoNew_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the bindings as cleared, so a second unbind throws.
   */
  private UISubWoNew target;

  /**
   * The six clickable views are held here because only sub_wo_clear is also stored on the target;
   * without these, unbind could not reach the other five to remove their listeners.
   */
  private View subWoClearView;
  private View subWoBtnView;
  private View wdzhView;
  private View wdzlView;
  private View czmmView;
  private View gywmView;

  @UiThread
  public UISubWoNew_ViewBinding(UISubWoNew target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the view is
    // missing or has the wrong type.
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.wo_zhye, "field 'txtBalance'", TextView.class);
    target.woClearTxt = Utils.findRequiredViewAsType(source, R.id.wo_clear_txt, "field 'woClearTxt'", TextView.class);
    View view;
    // sub_wo_clear is both a field and a click target, so it is found once, cast to RelativeLayout
    // for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.sub_wo_clear, "field 'subWoClear' and method 'onViewClick'");
    target.subWoClear = Utils.castView(view, R.id.sub_wo_clear, "field 'subWoClear'", RelativeLayout.class);
    subWoClearView = view;
    // DebouncingOnClickListener blocks a second click on any debounced view until the first click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.hLeftTv = Utils.findRequiredViewAsType(source, R.id.h_left_tv, "field 'hLeftTv'", TextView.class);
    target.hRightTv = Utils.findRequiredViewAsType(source, R.id.h_right_tv, "field 'hRightTv'", TextView.class);
    // The remaining five ids bind only the click method, so the view is kept only in this binding
    // and not on the target.
    view = Utils.findRequiredView(source, R.id.sub_wo_btn, "method 'onViewClick'");
    subWoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_wo_wdzh_r, "method 'onViewClick'");
    wdzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_wo_wdzl_r, "method 'onViewClick'");
    wdzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_wo_czmm_r, "method 'onViewClick'");
    czmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_wo_gywm_r, "method 'onViewClick'");
    gywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UISubWoNew target = this.target;
    // Copying to a local and nulling the field first makes a repeated unbind fail fast instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBalance = null;
    target.woClearTxt = null;
    target.subWoClear = null;
    target.hLeftTv = null;
    target.hRightTv = null;

    // The anonymous listeners capture the constructor's target parameter, so the views would still
    // reference the activity after this.target is nulled unless the listeners are removed.
    subWoClearView.setOnClickListener(null);
    subWoClearView = null;
    subWoBtnView.setOnClickListener(null);
    subWoBtnView = null;
    wdzhView.setOnClickListener(null);
    wdzhView = null;
    wdzlView.setOnClickListener(null);
    wdzlView = null;
    czmmView.setOnClickListener(null);
    czmmView = null;
    gywmView.setOnClickListener(null);
    gywmView = null;
  }
}
