/*
 * Connects ChangePwdActivity's fields and handlers to the views under a given root view, and later
 * undoes that connection. The constructor looks up each required view, stores it in the matching
 * activity field, and attaches listeners. Text watchers on the three password fields forward only
 * onTextChanged, to onTextChanged, onTextChanged1 and onTextChanged2. Click listeners on the three
 * clear icons, the two eye icons and change_pwd_ok all forward to onclick. Each view that has a
 * listener, and each watcher, is also kept in a private field, so unbind can detach exactly those
 * listeners and clear the activity's fields; unbind can succeed only once.
 */
package com.rennemex.dtbib.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.ui.widget.AppToolBar;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ChangePwdActivity target;

  /**
   * Views that receive listeners are held here, separately from the activity's fields, so unbind
   * can still reach them after it has nulled those fields.
   */
  private View view2131296391;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher view2131296391TextWatcher;

  private View view2131296388;

  private TextWatcher view2131296388TextWatcher;

  private View view2131296395;

  private TextWatcher view2131296395TextWatcher;

  private View view2131296392;

  private View view2131296389;

  private View view2131296396;

  private View view2131296390;

  private View view2131296397;

  private View view2131296394;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error
    // findRequiredView raises if the id is missing from the layout. castView then checks that the
    // view is an EditText.
    view = Utils.findRequiredView(source, R.id.change_old_password, "field 'change_old_password' and method 'onTextChanged'");
    target.change_old_password = Utils.castView(view, R.id.change_old_password, "field 'change_old_password'", EditText.class);
    view2131296391 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks stay empty
    // because the activity binds only the TEXT_CHANGED callback.
    view2131296391TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296391TextWatcher);
    view = Utils.findRequiredView(source, R.id.change_new_password, "field 'change_new_password' and method 'onTextChanged1'");
    target.change_new_password = Utils.castView(view, R.id.change_new_password, "field 'change_new_password'", EditText.class);
    view2131296388 = view;
    view2131296388TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged1(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296388TextWatcher);
    view = Utils.findRequiredView(source, R.id.change_sure_password, "field 'change_sure_password' and method 'onTextChanged2'");
    target.change_sure_password = Utils.castView(view, R.id.change_sure_password, "field 'change_sure_password'", EditText.class);
    view2131296395 = view;
    view2131296395TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged2(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296395TextWatcher);
    view = Utils.findRequiredView(source, R.id.change_password_clear, "field 'change_password_clear' and method 'onclick'");
    target.change_password_clear = Utils.castView(view, R.id.change_password_clear, "field 'change_password_clear'", ImageView.class);
    view2131296392 = view;
    // Overriding doClick on DebouncingOnClickListener means each tap passes through that class's
    // debouncing before onclick runs; onclick then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_new_password_clear, "field 'change_new_password_clear' and method 'onclick'");
    target.change_new_password_clear = Utils.castView(view, R.id.change_new_password_clear, "field 'change_new_password_clear'", ImageView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_sure_password_clear, "field 'change_sure_password_clear' and method 'onclick'");
    target.change_sure_password_clear = Utils.castView(view, R.id.change_sure_password_clear, "field 'change_sure_password_clear'", ImageView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The checkbox and the toolbar get no listeners here; the activity attaches its own in
    // onCreate.
    target.change_password_hide = Utils.findRequiredViewAsType(source, R.id.change_password_hide, "field 'change_password_hide'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.change_new_password_hide, "field 'change_new_password_hide' and method 'onclick'");
    target.change_new_password_hide = Utils.castView(view, R.id.change_new_password_hide, "field 'change_new_password_hide'", ImageView.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_sure_password_hide, "field 'change_sure_password_hide' and method 'onclick'");
    target.change_sure_password_hide = Utils.castView(view, R.id.change_sure_password_hide, "field 'change_sure_password_hide'", ImageView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    // The confirm button has no activity field and only a click listener, so it is held only in
    // view2131296394, for unbind to use.
    view = Utils.findRequiredView(source, R.id.change_pwd_ok, "method 'onclick'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Because target is cleared before anything else, a second call to unbind throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field this binding set, so the activity holds no view references after
    // unbinding.
    target.change_old_password = null;
    target.change_new_password = null;
    target.change_sure_password = null;
    target.change_password_clear = null;
    target.change_new_password_clear = null;
    target.change_sure_password_clear = null;
    target.change_password_hide = null;
    target.change_new_password_hide = null;
    target.change_sure_password_hide = null;
    target.appToolBar = null;

    ((TextView) view2131296391).removeTextChangedListener(view2131296391TextWatcher);
    view2131296391TextWatcher = null;
    view2131296391 = null;
    ((TextView) view2131296388).removeTextChangedListener(view2131296388TextWatcher);
    view2131296388TextWatcher = null;
    view2131296388 = null;
    ((TextView) view2131296395).removeTextChangedListener(view2131296395TextWatcher);
    view2131296395TextWatcher = null;
    view2131296395 = null;
    // As with the watchers above, each stored view has its click listener removed before its
    // reference is dropped.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
