/*
 * Connects AnnouncementAtyNew to its layout. The constructor looks up the web view and the next
 * button in source, assigns them to the activity's fields, and routes button clicks through a
 * DebouncingOnClickListener to the activity's onClick. unbind reverses this by clearing the fields
 * and the listener.
 */
package com.rennemex.dtbib.models.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.qf.webagent.AgentWebView;

public class AnnouncementAtyNew_ViewBinding implements Unbinder {
  private AnnouncementAtyNew target;

  private View nextView;

  @UiThread
  public AnnouncementAtyNew_ViewBinding(final AnnouncementAtyNew target, View source) {
    this.target = target;

    View view;
    target.agentWebView = Utils.findRequiredViewAsType(source, R.id.gonggao_webview, "field 'agentWebView'", AgentWebView.class);
    // One view serves both the nextTxt field and the click binding, so it is kept in nextView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.gonggao_next, "field 'nextTxt' and method 'onClick'");
    target.nextTxt = Utils.castView(view, R.id.gonggao_next, "field 'nextTxt'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementAtyNew target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentWebView = null;
    target.nextTxt = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
