/*
 * Connects ForgetPassWordActivity's annotated fields and handlers to the views of its layout, and
 * undoes that on unbind. The constructor finds each view by id under a root view, casts it to the
 * field's type and assigns it. It then attaches either a TextWatcher that forwards onTextChanged
 * to the matching onTextChanged1 to onTextChanged4, or a click listener that forwards to onclick.
 * Each view given a listener, and each watcher, is kept in a field, so unbind can detach exactly
 * what was attached and then clear the target's fields.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to detect a
   * second call.
   */
  private ForgetPassWordActivity target;

  /**
   * These views and watchers are kept only so unbind can remove the listeners added to them. The
   * toolbar gets no listener, so it has no field here.
   */
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View vocdeView;
  private TextWatcher vocdeTextWatcher;
  private View newView;
  private TextWatcher newTextWatcher;
  private View newSureView;
  private TextWatcher newSureTextWatcher;
  private View phoneClearView;
  private View newClearView;
  private View newHideView;
  private View newSureClearView;
  private View newSureHideView;
  private View getVcodeView;
  private View okView;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, if the id is not found;
    // castView does the same if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.forget_password_phone, "field 'forget_password_phone' and method 'onTextChanged1'");
    target.forget_password_phone = Utils.castView(view, R.id.forget_password_phone, "field 'forget_password_phone'", EditText.class);
    phoneView = view;
    // Only onTextChanged forwards; beforeTextChanged and afterTextChanged stay empty because the
    // activity binds just the TEXT_CHANGED callback.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged1(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_password_vocde, "field 'forget_password_vocde' and method 'onTextChanged2'");
    target.forget_password_vocde = Utils.castView(view, R.id.forget_password_vocde, "field 'forget_password_vocde'", EditText.class);
    vocdeView = view;
    // Same pattern: every change to the code field reaches onTextChanged2.
    vocdeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged2(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(vocdeTextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_password_new, "field 'forget_password_new' and method 'onTextChanged3'");
    target.forget_password_new = Utils.castView(view, R.id.forget_password_new, "field 'forget_password_new'", EditText.class);
    newView = view;
    // Every change to the new-password field reaches onTextChanged3.
    newTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged3(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newTextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_password_new_sure, "field 'forget_password_new_sure' and method 'onTextChanged4'");
    target.forget_password_new_sure = Utils.castView(view, R.id.forget_password_new_sure, "field 'forget_password_new_sure'", EditText.class);
    newSureView = view;
    // Every change to the confirmation field reaches onTextChanged4.
    newSureTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged4(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newSureTextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_password_ok, "field 'forget_password_ok' and method 'onclick'");
    target.forget_password_ok = Utils.castView(view, R.id.forget_password_ok, "field 'forget_password_ok'", TextView.class);
    okView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after an accepted click, so a burst of taps reaches onclick once. All seven click views
    // share target.onclick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The code button also forwards to onclick; its enabled state is managed by the activity's
    // countdown timer, not here.
    view = Utils.findRequiredView(source, R.id.forget_password_getvcode, "field 'forget_password_getvcode' and method 'onclick'");
    target.forget_password_getvcode = Utils.castView(view, R.id.forget_password_getvcode, "field 'forget_password_getvcode'", TextView.class);
    getVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_new_hide, "field 'forget_password_new_hide' and method 'onclick'");
    target.forget_password_new_hide = Utils.castView(view, R.id.forget_password_new_hide, "field 'forget_password_new_hide'", ImageView.class);
    newHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_new_clear, "field 'forget_password_new_clear' and method 'onclick'");
    target.forget_password_new_clear = Utils.castView(view, R.id.forget_password_new_clear, "field 'forget_password_new_clear'", ImageView.class);
    newClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_new_sure_hide, "field 'forget_password_new_sure_hide' and method 'onclick'");
    target.forget_password_new_sure_hide = Utils.castView(view, R.id.forget_password_new_sure_hide, "field 'forget_password_new_sure_hide'", ImageView.class);
    newSureHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_new_sure_clear, "field 'forget_password_new_sure_clear' and method 'onclick'");
    target.forget_password_new_sure_clear = Utils.castView(view, R.id.forget_password_new_sure_clear, "field 'forget_password_new_sure_clear'", ImageView.class);
    newSureClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_phone_clear, "field 'forget_password_phone_clear' and method 'onclick'");
    target.forget_password_phone_clear = Utils.castView(view, R.id.forget_password_phone_clear, "field 'forget_password_phone_clear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The toolbar is only found and assigned; the activity sets its navigation listeners itself in
    // init().
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared first, so the activity holds no view references after
    // unbinding.
    target.forget_password_phone = null;
    target.forget_password_vocde = null;
    target.forget_password_new = null;
    target.forget_password_new_sure = null;
    target.forget_password_ok = null;
    target.forget_password_getvcode = null;
    target.forget_password_new_hide = null;
    target.forget_password_new_clear = null;
    target.forget_password_new_sure_hide = null;
    target.forget_password_new_sure_clear = null;
    target.forget_password_phone_clear = null;
    target.appToolBar = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    // With the watcher removed from the same view it was added to, the binder drops its own
    // references to both.
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) vocdeView).removeTextChangedListener(vocdeTextWatcher);
    vocdeTextWatcher = null;
    vocdeView = null;
    ((TextView) newView).removeTextChangedListener(newTextWatcher);
    newTextWatcher = null;
    newView = null;
    ((TextView) newSureView).removeTextChangedListener(newSureTextWatcher);
    newSureTextWatcher = null;
    newSureView = null;
    // Clearing the click listeners stops further clicks from reaching the activity through this
    // binder.
    okView.setOnClickListener(null);
    okView = null;
    getVcodeView.setOnClickListener(null);
    getVcodeView = null;
    newHideView.setOnClickListener(null);
    newHideView = null;
    newClearView.setOnClickListener(null);
    newClearView = null;
    newSureHideView.setOnClickListener(null);
    newSureHideView = null;
    newSureClearView.setOnClickListener(null);
    newSureClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
  }
}
