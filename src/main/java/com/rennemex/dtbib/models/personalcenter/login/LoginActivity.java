/*
 * Login screen that checks the mobile number and password locally and passes them to a
 * LoginPresenter, which gets this activity as its LoginContract.View. onCreate wires the views and
 * fills in the user name stored by APLike. Every click goes through onClick, which routes by view
 * id to the login call, the forgot-password screen UIForgetPwdOne, or the password-visibility
 * toggle. The back area closes the screen.
 */
package com.rennemex.dtbib.models.personalcenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.models.personalcenter.forgetpwd.UIForgetPwdOne;

/**
 * @ description 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.View {

    private EditText userNameInput;
    private EditText passwordInput;
    private LoginContract.Presenter loginPresenter;
    private ImageView showPwdIcon;
    private LinearLayout showPwdLayout;
    /**
     * True after the toggle reveals the password, false after it masks it. It starts false and
     * only the toggle branch in onClick changes it.
     */
    boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login_layout);
        // The presenter is created before any click can arrive, so loginPresenter is set by the
        // time the login button uses it.
        setLoginPresenter(new LoginPresenter(this));
        userNameInput = (EditText) findViewById(R.id.login_name);
        // The stored user name is filled in only when it is non-empty; otherwise the field keeps
        // its own content.
        if (!TextUtils.isEmpty(APLike.getUserName())) {
            userNameInput.setText(APLike.getUserName());
        }
        passwordInput = (EditText) findViewById(R.id.login_pw);
        findViewById(R.id.login_bt).setOnClickListener(this);
        findViewById(R.id.login_forget_tx).setOnClickListener(this);
        showPwdIcon = (ImageView) findViewById(R.id.iv_show_pwd);
        showPwdLayout = (LinearLayout) findViewById(R.id.ll_show_pwd);
        showPwdIcon.setOnClickListener(this);
        showPwdLayout.setOnClickListener(this);
        findViewById(R.id.ll_login_back).setOnClickListener(v -> finish());
    }

    /**
     * Returns true only when the name is non-empty and passes U.isMobileNo and the password is
     * non-empty. Checks stop at the first failure and show one toast. Example: an empty name shows
     * "用户名为空" and returns false without the password being looked at.
     */
    private boolean validateInput() {
        String name = userNameInput.getText().toString();
        // 检验用户名非空
        if (TextUtils.isEmpty(name)) {
            U.show(LoginActivity.this, "用户名为空", Toast.LENGTH_SHORT);
            return false;
        } else if (!U.isMobileNo(userNameInput.getText().toString())) {
            U.show(LoginActivity.this, "手机号格式错误", Toast.LENGTH_SHORT);
            return false;
        }
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            U.show(LoginActivity.this, "密码为空", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h_left_tv:
                finish();
                break;
            case R.id.login_forget_tx:
                startActivity(new Intent(this, UIForgetPwdOne.class));
                break;
            case R.id.login_bt:
                if (validateInput()) {
                    // The text is read again here, so the values sent are exactly the ones
                    // validateInput just checked.
                    loginPresenter.login(userNameInput.getText().toString(), passwordInput.getText().toString());
                }
                break;
            case R.id.iv_show_pwd:
            // The icon and its surrounding layout are both registered, so a tap on either one
            // flips the same state.
            case R.id.ll_show_pwd:
                // PasswordTransformationMethod masks the characters, while
                // HideReturnsTransformationMethod shows them as typed. The icon and the flag
                // change together so they stay in step.
                if (passwordVisible) {
                    //隐藏密码
                    showPwdIcon.setImageResource(R.drawable.hidden_pwd);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    //显示密码
                    showPwdIcon.setImageResource(R.drawable.new_show_pwd);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the presenter used by the login button; onCreate calls it once with a new
     * LoginPresenter.
     */
    public void setLoginPresenter(LoginContract.Presenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

}
