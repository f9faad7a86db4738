/*
 * Connects a TabfourthFragment to the views under a source root and undoes that link later. The
 * constructor looks up each required view and casts it to the type of its fragment field where
 * there is one. It attaches a debouncing click listener to eleven of these views, and every
 * listener forwards to the fragment's single onClick method. Each clickable view is also kept in
 * its own View field so that unbind can later detach its listener. unbind nulls every bound
 * fragment field and every listener, and may run only once per binding.
 */
package com.rennemex.dtbib.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.CusPtrClassicFrameLayout;

public class TabfourthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, and a null here is how a
   * second unbind is detected.
   */
  private TabfourthFragment target;

  /**
   * This field and the ten View fields below each hold one clickable view, only so unbind can
   * clear its listener; none of them is exposed to the fragment.
   */
  private View view2131297032;

  private View view2131296798;

  private View view2131297027;

  private View view2131296626;

  private View view2131296830;

  private View view2131297034;

  private View view2131297024;

  private View view2131297035;

  private View view2131297025;

  private View view2131297030;

  private View view2131297033;

  /**
   * Must run on the UI thread; Butter Knife's findRequiredView throws IllegalStateException when
   * an id is absent from source, so every view listed here must exist in the layout or binding
   * fails at once.
   */
  @UiThread
  public TabfourthFragment_ViewBinding(final TabfourthFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.user_mine_state, "field 'userState' and method 'onClick'");
    // castView fails if the found view is not a LinearLayout, so a layout change of this view's
    // type must be mirrored in the fragment field.
    target.userState = Utils.castView(view, R.id.user_mine_state, "field 'userState'", LinearLayout.class);
    view2131297032 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its re-enable step runs
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same target.onClick, which has to tell the sources apart
        // from the passed view p0.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a field of
    // this class, so unbind only has to null the fragment's reference.
    target.user_mine_ima1 = Utils.findRequiredViewAsType(source, R.id.user_mine_ima1, "field 'user_mine_ima1'", ImageView.class);
    target.tvDeleteCache = Utils.findRequiredViewAsType(source, R.id.tv_delete_cache, "field 'tvDeleteCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_cache, "field 'rlDeleteCache' and method 'onClick'");
    target.rlDeleteCache = Utils.castView(view, R.id.rl_delete_cache, "field 'rlDeleteCache'", LinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mine_default_cost, "field 'userMineDefaultCost' and method 'onClick'");
    target.userMineDefaultCost = Utils.castView(view, R.id.user_mine_default_cost, "field 'userMineDefaultCost'", LinearLayout.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userMineCode = Utils.findRequiredViewAsType(source, R.id.user_mine_code, "field 'userMineCode'", TextView.class);
    target.userMineName = Utils.findRequiredViewAsType(source, R.id.user_mine_name, "field 'userMineName'", TextView.class);
    target.tvStaus = Utils.findRequiredViewAsType(source, R.id.tv_staus, "field 'tvStaus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_account, "field 'mineAccountLl' and method 'onClick'");
    target.mineAccountLl = Utils.castView(view, R.id.mine_account, "field 'mineAccountLl'", LinearLayout.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.smsNumberTv = Utils.findRequiredViewAsType(source, R.id.sms_number_tv, "field 'smsNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_smsnumber_rl, "field 'smsNumberRl' and method 'onClick'");
    // smsNumberRl gets the plain View with no cast, so any view type is accepted under this id.
    target.smsNumberRl = view;
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_center_state_lay2 = Utils.findRequiredViewAsType(source, R.id.user_center_state_lay2, "field 'user_center_state_lay2'", LinearLayout.class);
    target.user_center_state_lay1 = Utils.findRequiredViewAsType(source, R.id.user_center_state_lay1, "field 'user_center_state_lay1'", LinearLayout.class);
    target.user_center_state_tv1 = Utils.findRequiredViewAsType(source, R.id.user_center_state_tv1, "field 'user_center_state_tv1'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mRefreshLayout'", CusPtrClassicFrameLayout.class);
    // From here on the views are bound for clicks only: no fragment field receives them, and only
    // the view2131... fields of this class keep them.
    view = Utils.findRequiredView(source, R.id.user_mine_version, "method 'onClick'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mine_about_us, "method 'onClick'");
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mine_yj, "method 'onClick'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mine_change_pwd, "method 'onClick'");
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mine_logout, "method 'onClick'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_mine_top_lay, "method 'onClick'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabfourthFragment target = this.target;
    // Clearing this.target first turns a repeated unbind into an IllegalStateException instead of
    // a NullPointerException on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen fragment fields set by the constructor so the fragment stops holding on to
    // views after unbinding.
    target.userState = null;
    target.user_mine_ima1 = null;
    target.tvDeleteCache = null;
    target.rlDeleteCache = null;
    target.userMineDefaultCost = null;
    target.userMineCode = null;
    target.userMineName = null;
    target.tvStaus = null;
    target.mineAccountLl = null;
    target.balanceTv = null;
    target.smsNumberTv = null;
    target.smsNumberRl = null;
    target.user_center_state_lay2 = null;
    target.user_center_state_lay1 = null;
    target.user_center_state_tv1 = null;
    target.mRefreshLayout = null;

    // Each anonymous listener captures target, so a listener left attached would keep the fragment
    // reachable from the view tree; each is removed and then its field is nulled.
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
  }
}
