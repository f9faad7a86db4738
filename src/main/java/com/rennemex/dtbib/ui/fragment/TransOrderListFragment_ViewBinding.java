/*
 * Connects a TransOrderListFragment to its layout. The constructor finds each required view under
 * source, checks its type and stores it in the fragment. A text watcher on the search box feeds
 * the fragment's onTextChanged, and debounced listeners on four views feed its single onclick
 * method. Views that carry a listener are kept in this object so that unbind can detach them after
 * it nulls the fragment's fields. unbind may run only once for each binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.ErrorStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TransOrderListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which makes a repeated unbind throw.
   */
  private TransOrderListFragment target;

  /**
   * The search box, kept with its watcher so unbind can remove exactly the instance it added.
   */
  private View view2131296606;

  private TextWatcher view2131296606TextWatcher;

  private View view2131296607;

  /**
   * The search button, the picker icon and the view at trans_search_screee each carry only a click
   * listener, kept here for unbind.
   */
  private View view2131296954;

  private View view2131296955;

  private View view2131296957;

  @UiThread
  public TransOrderListFragment_ViewBinding(final TransOrderListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and type-checks the view in one step and throws if the id is
    // absent or the class differs, so a layout change fails here rather than at first use.
    target.dayRadioGroup = Utils.findRequiredViewAsType(source, R.id.trans_search_radiogroup, "field 'dayRadioGroup'", RadioGroup.class);
    target.trans_search_time = Utils.findRequiredViewAsType(source, R.id.trans_search_time, "field 'trans_search_time'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mRefreshLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'recyclerView'", RecyclerView.class);
    target.trans_total_amount = Utils.findRequiredViewAsType(source, R.id.trans_total_amount, "field 'trans_total_amount'", TextView.class);
    target.trans_count = Utils.findRequiredViewAsType(source, R.id.trans_count, "field 'trans_count'", TextView.class);
    target.trans_fee_total = Utils.findRequiredViewAsType(source, R.id.trans_fee_total, "field 'trans_fee_total'", TextView.class);
    // The description names both a field and a method because this one view is stored in the
    // fragment and also drives onTextChanged.
    view = Utils.findRequiredView(source, R.id.main_search_edt, "field 'main_search_edt' and method 'onTextChanged'");
    target.main_search_edt = Utils.castView(view, R.id.main_search_edt, "field 'main_search_edt'", EditText.class);
    view2131296606 = view;
    // Only onTextChanged reaches the fragment; beforeTextChanged and afterTextChanged do nothing.
    view2131296606TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296606TextWatcher);
    view = Utils.findRequiredView(source, R.id.main_search_edt_clear, "field 'main_search_edt_clear' and method 'onclick'");
    target.main_search_edt_clear = Utils.castView(view, R.id.main_search_edt_clear, "field 'main_search_edt_clear'", ImageView.class);
    view2131296607 = view;
    // Debounced so that a rapid repeat tap is ignored; the fragment's onclick receives the clicked
    // View and must distinguish the four sources itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The error view, the three day radio buttons and the summary labels are only looked up; this
    // binding gives them no behaviour.
    target.extraView = Utils.findRequiredViewAsType(source, R.id.trans_list_errorview, "field 'extraView'", ErrorStatusView.class);
    target.trans_search_today = Utils.findRequiredViewAsType(source, R.id.trans_search_today, "field 'trans_search_today'", RadioButton.class);
    target.trans_search_yestoday = Utils.findRequiredViewAsType(source, R.id.trans_search_yestoday, "field 'trans_search_yestoday'", RadioButton.class);
    target.trans_search_week = Utils.findRequiredViewAsType(source, R.id.trans_search_week, "field 'trans_search_week'", RadioButton.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    // The search button is stored as transSearchBtn and also given a listener, so unbind clears
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.trans_search_btn, "field 'transSearchBtn' and method 'onclick'");
    target.transSearchBtn = Utils.castView(view, R.id.trans_search_btn, "field 'transSearchBtn'", TextView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.trans_search_pickerview, "field 'trans_search_pickerview' and method 'onclick'");
    target.trans_search_pickerview = Utils.castView(view, R.id.trans_search_pickerview, "field 'trans_search_pickerview'", ImageView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // This view gets a listener but no fragment field; only this object's reference lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.trans_search_screee, "method 'onclick'");
    view2131296957 = view;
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
    TransOrderListFragment target = this.target;
    // A second unbind on the same binding fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fragment fields are nulled before the listeners are removed; the listener views are
    // still held locally, so the order is harmless.
    target.dayRadioGroup = null;
    target.trans_search_time = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.trans_total_amount = null;
    target.trans_count = null;
    target.trans_fee_total = null;
    target.main_search_edt = null;
    target.main_search_edt_clear = null;
    target.extraView = null;
    target.trans_search_today = null;
    target.trans_search_yestoday = null;
    target.trans_search_week = null;
    target.tvTotal = null;
    target.tvCount = null;
    target.tvFee = null;
    target.transSearchBtn = null;
    target.trans_search_pickerview = null;

    ((TextView) view2131296606).removeTextChangedListener(view2131296606TextWatcher);
    view2131296606TextWatcher = null;
    view2131296606 = null;
    // Removing each click listener drops the anonymous class's reference to the fragment.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
