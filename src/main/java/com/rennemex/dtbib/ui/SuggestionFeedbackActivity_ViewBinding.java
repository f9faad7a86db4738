/*
 * Looks up the feedback screen's views in a source view and stores them on the target activity. It
 * forwards text edits in the feedback edit box to the activity's onTextChanged, and taps on the
 * submit view to its onClick. The constructor must run before the activity touches those fields.
 * unbind reverses every assignment and listener, and it can run only once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class SuggestionFeedbackActivity_ViewBinding implements Unbinder {
  private SuggestionFeedbackActivity target;

  /**
   * The edit box view and its watcher are kept here so that unbind can remove exactly this watcher
   * instance.
   */
  private View suggestionFeedbackEdiView;
  private TextWatcher suggestionFeedbackEdiWatcher;
  private View suggestionFeedbackSubmitView;

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(final SuggestionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.suggestion_feedback_edi, "field 'suggestion_feedback_edi' and method 'onTextChanged'");
    target.suggestion_feedback_edi = Utils.castView(view, R.id.suggestion_feedback_edi, "field 'suggestion_feedback_edi'", EditText.class);
    suggestionFeedbackEdiView = view;
    // Only onTextChanged is passed on to the activity; the before and after callbacks do nothing.
    suggestionFeedbackEdiWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(suggestionFeedbackEdiWatcher);
    target.tv = Utils.findRequiredViewAsType(source, R.id.suggestion_feedback_tv2, "field 'tv'", TextView.class);
    target.suggestion_feedback_phone = Utils.findRequiredViewAsType(source, R.id.suggestion_feedback_phone, "field 'suggestion_feedback_phone'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.suggestion_feedback_box, "field 'checkBox'", CheckBox.class);
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    // The submit view is never stored on the activity; it is kept here only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.suggestion_feedback_submit, "method 'onClick'");
    suggestionFeedbackSubmitView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // rapid double tap on submit calls onClick once.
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
    SuggestionFeedbackActivity target = this.target;
    // target is nulled below on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestion_feedback_edi = null;
    target.tv = null;
    target.suggestion_feedback_phone = null;
    target.checkBox = null;
    target.appToolBar = null;

    ((TextView) suggestionFeedbackEdiView).removeTextChangedListener(suggestionFeedbackEdiWatcher);
    suggestionFeedbackEdiWatcher = null;
    suggestionFeedbackEdiView = null;

    suggestionFeedbackSubmitView.setOnClickListener(null);
    suggestionFeedbackSubmitView = null;
  }
}
