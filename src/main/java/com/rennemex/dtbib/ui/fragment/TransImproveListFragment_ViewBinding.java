/*
 * Connects a TransImproveListFragment to the views of its layout and later detaches them. The
 * constructor looks up each required view under source and stores it in the fragment's fields. It
 * attaches a text watcher to the search box and debounced click listeners to the clear icon, the
 * search button and one more view, all routed into the fragment's onTextChanged or onclick. Views
 * that carry a listener are also kept here, so unbind can remove the listeners after it clears the
 * fragment's fields. unbind must follow the constructor and may run only once.
 */
package com.rennemex.dtbib.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TransImproveListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TransImproveListFragment target;

  /**
   * The search box is kept together with its watcher so that the very same watcher instance can be
   * removed in unbind.
   */
  private View view2131296526;

  private TextWatcher view2131296526TextWatcher;

  private View view2131296527;

  private View view2131296525;

  private View view2131296528;

  @UiThread
  public TransImproveListFragment_ViewBinding(final TransImproveListFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mRefreshLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.improve_amount_order_list, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if no view with this id exists under source; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.improve_amount_list_search_edt, "field 'improve_amount_list_search_edt' and method 'onTextChanged'");
    target.improve_amount_list_search_edt = Utils.castView(view, R.id.improve_amount_list_search_edt, "field 'improve_amount_list_search_edt'", EditText.class);
    view2131296526 = view;
    // Only onTextChanged is forwarded, with its arguments unchanged; the before and after
    // callbacks are left empty.
    view2131296526TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296526TextWatcher);
    view = Utils.findRequiredView(source, R.id.improve_amount_list_search_edt_clear, "field 'improve_amount_list_search_edt_clear' and method 'onclick'");
    target.improve_amount_list_search_edt_clear = Utils.castView(view, R.id.improve_amount_list_search_edt_clear, "field 'improve_amount_list_search_edt_clear'", ImageView.class);
    view2131296527 = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one is
    // processed; since all views share one onclick, the fragment tells them apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    // The search button gets a listener but no fragment field, so this object holds the only
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.improve_amount_list_search_btn, "method 'onclick'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.improve_amount_list_search_screee, "method 'onclick'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransImproveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; the views that carry listeners remain reachable through
    // this object's own fields, so the watcher and click listeners can still be detached
    // afterwards.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.improve_amount_list_search_edt = null;
    target.improve_amount_list_search_edt_clear = null;
    target.appToolBar = null;

    ((TextView) view2131296526).removeTextChangedListener(view2131296526TextWatcher);
    view2131296526TextWatcher = null;
    view2131296526 = null;
    // Clearing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
