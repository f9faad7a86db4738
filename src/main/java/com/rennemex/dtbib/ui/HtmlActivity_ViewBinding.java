/*
 * Assigns HtmlActivity's toolbar, content text view and web view from its layout by id, and clears
 * those fields on unbind. Each lookup throws if the id is missing or the view has the wrong type.
 * No listeners are attached, so unbind has nothing to detach.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // The decor view is the search root, so all three ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", AppToolBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvContent = null;
    target.wb = null;
  }
}
