/*
 * Login screen that checks the phone number and password locally, passes them to LoginPresenter
 * and reacts to its callbacks. ButterKnife.bind in onCreate wires the views and listeners. onclick
 * dispatches the clear, login, forgot-password and visibility-toggle buttons, and two text-change
 * handlers show or hide the clear icons. loginSuccess opens MainActivity and finishes this screen;
 * loginFail shows the message. The presenter is created, given this view, and destroyed in
 * onDestroy.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.presenter.LoginPresenter;
import com.rennemex.dtbib.presenter.preview.LoginView;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.Tools;

import java.util.List;

public class LoginActivity extends BaseThemeActivity implements LoginView {
    @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_password)
    EditText login_password;
    @BindView(R.id.login_login)
    TextView login;
    @BindView(R.id.login_forgot)
    TextView login_forgot;
    @BindView(R.id.login_password_hide)
    ImageView login_password_hide;
    @BindView(R.id.login_password_clear)
    ImageView login_password_clear;
    @BindView(R.id.login_phone_clear)
    ImageView login_phone_clear;


    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    /**
     * State of the visibility toggle: true means the next tap reveals the password, and each tap
     * flips it.
     */
    private Boolean showPassword = true;

    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        init();

    }


    private void init() {
        loginPresenter = new LoginPresenter();
        loginPresenter.create();
        loginPresenter.setView(this);
    }

    @OnClick({R.id.login_phone_clear, R.id.login_password_clear,
            R.id.login_login, R.id.login_forgot, R.id.login_password_hide})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.login_phone_clear:
                login_phone.setText("");
                break;
            case R.id.login_password_clear:
                login_password.setText("");
                break;
            case R.id.login_login:
                if (checkParameters()) {
                    // The loading indicator is shown before the request; both loginSuccess and
                    // loginFail cancel it.
                    showLoading();
                    loginPresenter.login(login_phone.getText().toString(), login_password.getText().toString());
                }
                break;
            case R.id.login_forgot:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.login_password_hide:
                // Each branch swaps the icon and the transformation method, then places the cursor
                // after the last character.
                if (showPassword) {
                    login_password_hide
                            .setImageDrawable(getResources().getDrawable(R.drawable.icon_forget_password_no_see2x));
                    login_password
                            .setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                    login_password.setSelection(login_password.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    login_password_hide.setImageDrawable(getResources().getDrawable(
                            R.drawable.icon_login_see2x));
                    login_password
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                    login_password.setSelection(login_password.getText().toString().length());
                    showPassword = !showPassword;
                }
                break;
        }
    }


    /**
     * The clear icon uses INVISIBLE rather than GONE, so it keeps its space in the layout while
     * the field is empty.
     */
    @OnTextChanged(value = R.id.login_phone,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            login_phone_clear.setVisibility(View.INVISIBLE);
        } else {
            login_phone_clear.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.login_password,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged2(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            login_password_clear.setVisibility(View.INVISIBLE);
        } else {
            login_password_clear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes characters in the CJK Unified Ideographs range, U+4E00 to U+9FFF, from the password
     * as it is typed. Deleting from the Editable changes the field itself and fires the text
     * watchers again.
     */
    @OnTextChanged(value = R.id.login_password,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                char temp = s.charAt(i);

                // Compares single UTF-16 code units, so only characters inside that range are
                // matched.
                if (temp >= '\u4E00' && temp <= '\u9FFF') {
                    s.delete(i, i + 1);
                }
            }
        }
    }


    /**
     * Checks in order: empty phone, phone format via Tools.isMobileNo, empty password, and
     * password shorter than 6. The first failing check shows its toast and returns false. Example:
     * a valid phone with the password "abc12" has length 5, so the length toast shows and no
     * request is sent.
     */
    private boolean checkParameters() {
        if (TextUtils.isEmpty(login_phone.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.phone_not_null));
            return false;
        }

        if (!Tools.isMobileNo(login_phone.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.phone_input_error));
            return false;
        }

        if (TextUtils.isEmpty(login_password.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.password_not_null));
            return false;
        }

        if (login_password.getText().length() < 6) {
            Tools.showToast(this, getResources().getString(R.string.password_lengh_error));
            return false;
        }

        return true;
    }


    @Override
    public void loginSuccess(List<BrandMoudel> items) {
        cancleLoading();
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so going back from MainActivity does not return here.
        finish();
    }


    @Override
    public void loginFail(String status, String msg) {
        cancleLoading();
        Tools.showToast(this, msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.destroy();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }
}
