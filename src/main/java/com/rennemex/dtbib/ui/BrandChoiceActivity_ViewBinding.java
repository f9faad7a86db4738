/*
 * Binds BrandChoiceActivity's toolbar and brand list fields and routes clicks on the next button
 * to its onclick method through ButterKnife's DebouncingOnClickListener. The button is kept in a
 * field so that unbind can detach its listener as well as clear the view fields.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class BrandChoiceActivity_ViewBinding implements Unbinder {
  private BrandChoiceActivity target;

  private View brandNextView;

  @UiThread
  public BrandChoiceActivity_ViewBinding(BrandChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandChoiceActivity_ViewBinding(final BrandChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'recyclerView'", RecyclerView.class);
    // Looked up without a type check, since only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.brand_next, "method 'onclick'");
    brandNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appToolBar = null;
    target.recyclerView = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    brandNextView.setOnClickListener(null);
    brandNextView = null;
  }
}
