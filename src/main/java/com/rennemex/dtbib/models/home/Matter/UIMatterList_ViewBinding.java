/*
 * Connects UIMatterList to its layout: it fills the header title and list fields from the given
 * root view and routes taps on the back view to target.onClick. unbind clears those fields,
 * detaches the click listener and refuses a second call.
 */
package com.rennemex.dtbib.models.home.Matter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class UIMatterList_ViewBinding implements Unbinder {
  private UIMatterList target;

  /**
   * Held so unbind can detach the listener it set.
   */
  private View hLeftTv;

  @UiThread
  public UIMatterList_ViewBinding(final UIMatterList target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the view is missing or is not a
    // TextView.
    target.hHeaderTitle = Utils.findRequiredViewAsType(source, R.id.h_header_title, "field 'hHeaderTitle'", TextView.class);
    target.subMainListview = Utils.findRequiredViewAsType(source, R.id.sub_main_listview, "field 'subMainListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.h_left_tv, "method 'onClick'");
    hLeftTv = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps calls finish()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UIMatterList target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hHeaderTitle = null;
    target.subMainListview = null;

    hLeftTv.setOnClickListener(null);
    hLeftTv = null;
  }
}
