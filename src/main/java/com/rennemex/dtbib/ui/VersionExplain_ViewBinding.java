/*
 * Connects VersionExplain's annotated fields to views found under a root view and sends taps on
 * the version row to its onClick; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class VersionExplain_ViewBinding implements Unbinder {
  private VersionExplain target;

  private View view7f090146;

  @UiThread
  public VersionExplain_ViewBinding(VersionExplain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionExplain_ViewBinding(final VersionExplain target, View source) {
    this.target = target;

    View view;
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    // The version row is looked up once and serves both the lyVersion field and the click
    // listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.ly_version, "field 'lyVersion' and method 'onClick'");
    target.lyVersion = Utils.castView(view, R.id.ly_version, "field 'lyVersion'", LinearLayout.class);
    // This reference is kept so unbind can detach the listener from this exact view.
    view7f090146 = view;
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // starts one update request rather than two.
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
    VersionExplain target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_name = null;
    target.appToolBar = null;
    target.lyVersion = null;

    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
