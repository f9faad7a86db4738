/*
 * Assigns each of WebShowActivity's eight annotated view fields from a root view and clears them
 * again in unbind. No listeners are attached here; the activity sets its click handlers itself in
 * onCreate. The one-argument constructor searches the activity window's decor view.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;

public class WebShowActivity_ViewBinding implements Unbinder {
  private WebShowActivity target;

  @UiThread
  public WebShowActivity_ViewBinding(WebShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShowActivity_ViewBinding(WebShowActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type, so a layout
    // mismatch surfaces when the activity starts rather than on first use.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tencent_webview, "field 'webView'", WebView.class);
    target.pbWebProgress = Utils.findRequiredViewAsType(source, R.id.pb_web_progress, "field 'pbWebProgress'", ProgressBar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.brand_ima, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // searchLl is declared as a plain View, so it needs no typed lookup.
    target.searchLl = Utils.findRequiredView(source, R.id.main_search_lin1, "field 'searchLl'");
    target.brandChoiceIv = Utils.findRequiredViewAsType(source, R.id.brand_choice, "field 'brandChoiceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShowActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.webView = null;
    target.pbWebProgress = null;
    target.ivLeft = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.simpleDraweeView = null;
    target.searchLl = null;
    target.brandChoiceIv = null;
  }
}
