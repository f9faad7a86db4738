/*
 * Binds the delete and cancel buttons of DelectItemDialog from the given root view, and clears
 * them on unbind. A missing or mistyped view makes the constructor throw.
 */
package com.rennemex.dtbib.models.message.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class DelectItemDialog_ViewBinding implements Unbinder {
  private DelectItemDialog target;

  @UiThread
  public DelectItemDialog_ViewBinding(DelectItemDialog target, View source) {
    this.target = target;

    target.btnDelectItem = Utils.findRequiredViewAsType(source, R.id.btn_delect_item, "field 'btnDelectItem'", Button.class);
    target.btnCancleDelect = Utils.findRequiredViewAsType(source, R.id.btn_cancle_delect, "field 'btnCancleDelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelectItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail fast with
    // IllegalStateException.
    this.target = null;

    target.btnDelectItem = null;
    target.btnCancleDelect = null;
  }
}
