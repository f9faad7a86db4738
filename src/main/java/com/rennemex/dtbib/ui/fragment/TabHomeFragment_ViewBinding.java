/*
 * Binds TabHomeFragment to its layout. The constructor finds each required view in source, stores
 * it in a field of the fragment, and attaches listeners that call the fragment's click and
 * onTextChanged4 methods. The views that have listeners are also kept in this object, so that
 * unbind can detach those listeners after it has cleared the fragment's fields. unbind can run
 * only once; a second call throws IllegalStateException.
 */
package com.rennemex.dtbib.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.CusPtrClassicFrameLayout;
import com.youth.banner.Banner;

public class TabHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private TabHomeFragment target;

  /**
   * Kept so that unbind can remove listeners without reading fragment fields that it has already
   * set to null.
   */
  private View mainSearchPopTransView;
  private View mainSearchPopMerchantView;
  private View mainSearchPopTerminalView;
  private TextWatcher searchTextWatcher;
  private View searchView;
  private View mainSearchClearView;
  private View mainSearchLin1View;
  private View homeAccontGoView;

  @UiThread
  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the quoted text only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.main_search_pop_trans, "field 'mainSearchPopTrans' and method 'click'");
    target.mainSearchPopTrans = Utils.castView(view, R.id.main_search_pop_trans, "field 'mainSearchPopTrans'", LinearLayout.class);
    mainSearchPopTransView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // finished being handled, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views go to the single click(View) method, so the fragment must tell them
        // apart, for example by the id of v.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_search_pop_merchant, "field 'mainSearchPopMerchant' and method 'click'");
    target.mainSearchPopMerchant = Utils.castView(view, R.id.main_search_pop_merchant, "field 'mainSearchPopMerchant'", LinearLayout.class);
    mainSearchPopMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_search_pop_terminal, "field 'mainSearchPopTerminal' and method 'click'");
    target.mainSearchPopTerminal = Utils.castView(view, R.id.main_search_pop_terminal, "field 'mainSearchPopTerminal'", LinearLayout.class);
    mainSearchPopTerminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views that get no listener are looked up and cast in one call and are not stored here,
    // because unbind has nothing to detach from them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mRefreshLayout'", CusPtrClassicFrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.main_search_edi, "field 'search' and method 'onTextChanged4'");
    target.search = Utils.castView(view, R.id.main_search_edi, "field 'search'", EditText.class);
    searchView = view;
    // Only afterTextChanged passes the text on to the fragment; the other two callbacks are
    // required by the interface and do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged4(editable);
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.main_search_lay = Utils.findRequiredViewAsType(source, R.id.main_search_lay, "field 'main_search_lay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_search_del, "field 'main_search_clear' and method 'click'");
    target.main_search_clear = Utils.castView(view, R.id.main_search_del, "field 'main_search_clear'", ImageView.class);
    mainSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.brand_ima, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.brand_choice = Utils.findRequiredViewAsType(source, R.id.brand_choice, "field 'brand_choice'", ImageView.class);
    target.main_banner_view = Utils.findRequiredViewAsType(source, R.id.main_banner_view, "field 'main_banner_view'", FrameLayout.class);
    target.yesterday_income_tv = Utils.findRequiredViewAsType(source, R.id.yesterday_income_tv, "field 'yesterday_income_tv'", TextView.class);
    target.month_income_tv = Utils.findRequiredViewAsType(source, R.id.month_income_tv, "field 'month_income_tv'", TextView.class);
    target.yesterday_cashback_tv = Utils.findRequiredViewAsType(source, R.id.yesterday_cashback_tv, "field 'yesterday_cashback_tv'", TextView.class);
    target.yesterday_profit_tv = Utils.findRequiredViewAsType(source, R.id.yesterday_profit_tv, "field 'yesterday_profit_tv'", TextView.class);
    target.month_cashback_tv = Utils.findRequiredViewAsType(source, R.id.month_cashback_tv, "field 'month_cashback_tv'", TextView.class);
    target.month_profit_tv = Utils.findRequiredViewAsType(source, R.id.month_profit_tv, "field 'month_profit_tv'", TextView.class);
    target.yesterday_trade_tv = Utils.findRequiredViewAsType(source, R.id.yesterday_trade_tv, "field 'yesterday_trade_tv'", TextView.class);
    target.total_trade_tv = Utils.findRequiredViewAsType(source, R.id.total_trade_tv, "field 'total_trade_tv'", TextView.class);
    target.yesterday_active_pos_tv = Utils.findRequiredViewAsType(source, R.id.yesterday_active_pos_tv, "field 'yesterday_active_pos_tv'", TextView.class);
    target.total_active_pos_tv = Utils.findRequiredViewAsType(source, R.id.total_active_pos_tv, "field 'total_active_pos_tv'", TextView.class);
    target.home_income_area = Utils.findRequiredViewAsType(source, R.id.home_income_area, "field 'home_income_area'", ViewGroup.class);
    target.home_accont_lay = Utils.findRequiredViewAsType(source, R.id.home_accont_lay, "field 'home_accont_lay'", LinearLayout.class);
    target.home_accont_money = Utils.findRequiredViewAsType(source, R.id.home_accont_money, "field 'home_accont_money'", TextView.class);
    // These last two views get only a click handler and no fragment field, so they exist in this
    // class alone.
    view = Utils.findRequiredView(source, R.id.main_search_lin1, "method 'click'");
    mainSearchLin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_accont_go, "method 'click'");
    homeAccontGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeFragment target = this.target;
    // Stops a second unbind, which would otherwise fail on the view references that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the next unbind call reports
    // that the bindings are already cleared.
    this.target = null;

    target.mainSearchPopTrans = null;
    target.mainSearchPopMerchant = null;
    target.mainSearchPopTerminal = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.banner = null;
    target.search = null;
    target.main_search_lay = null;
    target.main_search_clear = null;
    target.simpleDraweeView = null;
    target.brand_choice = null;
    target.main_banner_view = null;
    target.yesterday_income_tv = null;
    target.month_income_tv = null;
    target.yesterday_cashback_tv = null;
    target.yesterday_profit_tv = null;
    target.month_cashback_tv = null;
    target.month_profit_tv = null;
    target.yesterday_trade_tv = null;
    target.total_trade_tv = null;
    target.yesterday_active_pos_tv = null;
    target.total_active_pos_tv = null;
    target.home_income_area = null;
    target.home_accont_lay = null;
    target.home_accont_money = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so the views
    // no longer keep it reachable.
    mainSearchPopTransView.setOnClickListener(null);
    mainSearchPopTransView = null;
    mainSearchPopMerchantView.setOnClickListener(null);
    mainSearchPopMerchantView = null;
    mainSearchPopTerminalView.setOnClickListener(null);
    mainSearchPopTerminalView = null;
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    // The watcher can be removed only by passing the same instance that was added, so its
    // reference is dropped only after removeTextChangedListener.
    searchTextWatcher = null;
    searchView = null;
    mainSearchClearView.setOnClickListener(null);
    mainSearchClearView = null;
    mainSearchLin1View.setOnClickListener(null);
    mainSearchLin1View = null;
    homeAccontGoView.setOnClickListener(null);
    homeAccontGoView = null;
  }
}
