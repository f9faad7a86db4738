/*
 * Finds the message detail screen's toolbar, title, time, image and content views in a source view
 * and stores them on the activity. unbind sets the same five fields back to null. Each lookup
 * throws if the id is absent or the view has the wrong type, so a layout missing any of them fails
 * when binding. unbind may be called only once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class SystermMsgDetail_ViewBinding implements Unbinder {
  private SystermMsgDetail target;

  @UiThread
  public SystermMsgDetail_ViewBinding(SystermMsgDetail target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystermMsgDetail_ViewBinding(SystermMsgDetail target, View source) {
    this.target = target;

    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.system_msg_detail_title, "field 'titile'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.system_msg_detail_time, "field 'time'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.systerm_msg_detail_ima, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.system_msg_detail_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystermMsgDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.appToolBar = null;
    target.titile = null;
    target.time = null;
    target.simpleDraweeView = null;
    target.content = null;
  }
}
