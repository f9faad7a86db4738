/*
 * Binds UIFeedBack's content field and commit button to the views with ids et_feedback_content and
 * btn_feedback_commit, and clears both on unbind. A missing or wrongly typed view throws during
 * lookup, and a second unbind throws because the target has already been cleared.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class UIFeedBack_ViewBinding implements Unbinder {
  private UIFeedBack target;

  @UiThread
  public UIFeedBack_ViewBinding(UIFeedBack target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mContent'", EditText.class);
    target.mCommti = Utils.findRequiredViewAsType(source, R.id.btn_feedback_commit, "field 'mCommti'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIFeedBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mCommti = null;
  }
}
