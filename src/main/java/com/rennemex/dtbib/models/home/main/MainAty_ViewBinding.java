/*
 * Binds MainAty's views with ButterKnife: the constructor fills the @BindView fields from the
 * given view tree and wires two click listeners, and unbind reverses all of it. Every lookup is
 * required, so a layout that lacks any of these ids fails at bind time rather than later.
 */
package com.rennemex.dtbib.models.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.models.home.ui.view.ImageCycleView;

public class MainAty_ViewBinding implements Unbinder {
  private MainAty target;

  private View titleRightView;

  private View refreshView;

  @UiThread
  public MainAty_ViewBinding(final MainAty target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.sub_main_lb, "field 'bannerView'", ImageCycleView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.sub_main_fre, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.msgNotice = Utils.findRequiredView(source, R.id.msg_notice, "field 'msgNotice'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.sub_main_wv, "field 'webView'", WebView.class);
    target.titlLeft = Utils.findRequiredViewAsType(source, R.id.h_left_tv, "field 'titlLeft'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.txt_title_content, "field 'titleContent'", TextView.class);
    // One lookup serves both the titleRight field and its click handler, and the description
    // string names both for the failure report.
    view = Utils.findRequiredView(source, R.id.img_social_share, "field 'titleRight' and method 'viewOnclikde'");
    target.titleRight = Utils.castView(view, R.id.img_social_share, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnclikde(clicked);
      }
    });
    // rl_msg_dialog has no field; the view is kept in refreshView only so that unbind can detach
    // its listener. Clicking it runs the same onRefresh as a swipe.
    view = Utils.findRequiredView(source, R.id.rl_msg_dialog, "method 'onRefresh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAty target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.mSwipeLayout = null;
    target.msgNotice = null;
    target.webView = null;
    target.titlLeft = null;
    target.titleContent = null;
    target.titleRight = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
