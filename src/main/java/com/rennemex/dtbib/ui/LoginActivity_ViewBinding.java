/*
 * Connects LoginActivity's views to its fields and routes their events to its handlers. Text
 * changes in the phone field go to onTextChanged, and in the password field to onTextChanged2 and
 * afterTextChanged. Clicks on five views reach onclick through debouncing listeners. Each listened
 * view and watcher is kept in a field, so unbind can detach the listeners before dropping the
 * references.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The view is stored with its watcher because removeTextChangedListener needs the same watcher
     * instance on the same view.
     */
    private View loginPhoneView;
    private TextWatcher loginPhoneTextWatcher;
    private View loginPasswordView;
    private TextWatcher loginPasswordTextWatcher;
    private View loginButtonView;
    private View forgotView;
    private View passwordHideView;
    private View passwordClearView;
    private View phoneClearView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the decor view, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing. castView then
        // checks the type separately, so one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.login_phone, "field 'login_phone' and method 'onTextChanged'");
        target.login_phone = Utils.castView(view, R.id.login_phone, "field 'login_phone'", EditText.class);
        loginPhoneView = view;
        // Only onTextChanged forwards; the before and after callbacks stay empty because the
        // activity listens only for TEXT_CHANGED on this field.
        loginPhoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(loginPhoneTextWatcher);
        view = Utils.findRequiredView(source, R.id.login_password, "field 'login_password', method 'onTextChanged2', and method 'afterTextChanged'");
        target.login_password = Utils.castView(view, R.id.login_password, "field 'login_password'", EditText.class);
        loginPasswordView = view;
        // Forwards two callbacks to separate activity methods. afterTextChanged passes the live
        // Editable, so deletions made there edit the field itself.
        loginPasswordTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged2(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(loginPasswordTextWatcher);
        // All five clickable views call the same onclick, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.login_login, "field 'login' and method 'onclick'");
        target.login = Utils.castView(view, R.id.login_login, "field 'login'", TextView.class);
        loginButtonView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forgot, "field 'login_forgot' and method 'onclick'");
        target.login_forgot = Utils.castView(view, R.id.login_forgot, "field 'login_forgot'", TextView.class);
        forgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_hide, "field 'login_password_hide' and method 'onclick'");
        target.login_password_hide = Utils.castView(view, R.id.login_password_hide, "field 'login_password_hide'", ImageView.class);
        passwordHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_clear, "field 'login_password_clear' and method 'onclick'");
        target.login_password_clear = Utils.castView(view, R.id.login_password_clear, "field 'login_password_clear'", ImageView.class);
        passwordClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'login_phone_clear' and method 'onclick'");
        target.login_phone_clear = Utils.castView(view, R.id.login_phone_clear, "field 'login_phone_clear'", ImageView.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The toolbar gets no listener here, so it needs no stored view for unbind.
        target.appToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'appToolBar'", AppToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind throws before it reaches listener fields
        // that are already null.
        this.target = null;

        // The activity's fields are cleared before the listeners are removed. Removal uses the
        // stored view references, not these fields.
        target.login_phone = null;
        target.login_password = null;
        target.login = null;
        target.login_forgot = null;
        target.login_password_hide = null;
        target.login_password_clear = null;
        target.login_phone_clear = null;
        target.appToolBar = null;

        ((TextView) loginPhoneView).removeTextChangedListener(loginPhoneTextWatcher);
        loginPhoneTextWatcher = null;
        loginPhoneView = null;
        ((TextView) loginPasswordView).removeTextChangedListener(loginPasswordTextWatcher);
        loginPasswordTextWatcher = null;
        loginPasswordView = null;
        // Setting null click listeners releases the anonymous listeners, which hold the final
        // target reference.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        forgotView.setOnClickListener(null);
        forgotView = null;
        passwordHideView.setOnClickListener(null);
        passwordHideView = null;
        passwordClearView.setOnClickListener(null);
        passwordClearView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
    }
}
