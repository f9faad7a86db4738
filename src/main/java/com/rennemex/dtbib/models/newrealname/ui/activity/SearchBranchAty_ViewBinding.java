/*
 * Connects SearchBranchAty's two view fields to their views in a given root view, and clears them
 * again on unbind.
 */
package com.rennemex.dtbib.models.newrealname.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;

public class SearchBranchAty_ViewBinding implements Unbinder {
  private SearchBranchAty target;

  @UiThread
  public SearchBranchAty_ViewBinding(SearchBranchAty target, View source) {
    this.target = target;

    // Each lookup fails, naming the field in its message, if the id is missing or the view has
    // another type.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.searchbranchList = Utils.findRequiredViewAsType(source, R.id.searchbranchList, "field 'searchbranchList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBranchAty target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchbranchList = null;
  }
}
