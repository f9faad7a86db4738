/*
 * Implements ButterKnife binding for TabThirdFragment: the constructor looks up the WebView,
 * progress bar and toolbar in the inflated view and assigns them to the fragment's fields. unbind
 * clears them again.
 */
package com.rennemex.dtbib.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class TabThirdFragment_ViewBinding implements Unbinder {
  private TabThirdFragment target;

  @UiThread
  public TabThirdFragment_ViewBinding(TabThirdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tabThirdWebview = Utils.findRequiredViewAsType(source, R.id.tab_third_webview, "field 'tabThirdWebview'", WebView.class);
    target.pbWebProgress = Utils.findRequiredViewAsType(source, R.id.pb_web_progress, "field 'pbWebProgress'", ProgressBar.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", AppToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabThirdFragment target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabThirdWebview = null;
    target.pbWebProgress = null;
    target.toolBar = null;
  }
}
