/*
 * Lets a signed-in user change their password. Three text fields are checked locally, and only
 * input that passes every check goes to the presenter, which reports back through showResult. A
 * tap on the show-password row switches the old-password field between masked and plain text, and
 * pwdVisible records which state is current. The presenter is created before ButterKnife.bind;
 * this works because the presenter is only used from click listeners, and those run after binding.
 */
package com.rennemex.dtbib.models.personalcenter.resetpwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.ui.BaseActivity;
import com.rennemex.dtbib.bases.utils.NavigationController;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.widget.NewTitleBar;
import com.rennemex.dtbib.models.personalcenter.ui.validation.MobileValidator;

public class ResetPwdActivity extends BaseActivity implements ResetPwdContract.View {

    @BindView(R.id.reset_pw_old)
    EditText mPwdOld;
    @BindView(R.id.reset_pw_new)
    EditText mPwdNew;
    @BindView(R.id.reset_pw_ok_pw)
    EditText mPwdOk;
    @BindView(R.id.reset_pw_btn)
    Button mComplete;

    @BindView(R.id.reset_pwd_title)
    NewTitleBar newTitleBar;

    @BindView(R.id.ll_resetpwd_show_pwd)
    LinearLayout mShowPwdLayout;

    @BindView(R.id.iv_resetpwd_show_pwd)
    ImageView mShowPwd;

    /**
     * Starts false to match the masked state the field has at first; each tap on mShowPwdLayout
     * inverts it.
     */
    boolean pwdVisible = false;
    private ResetPwdContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pwd);
        setPresenter(new ResetPwdPresenter(this));
        ButterKnife.bind(this);
        newTitleBar.setTitle(getString(R.string.reset_pwd_text));
        newTitleBar.setBackListener(() -> {
            finish();
        });

        // Nothing is sent unless checkInput passes. The confirmation text is only compared locally
        // and is never passed to the presenter.
        mComplete.setOnClickListener(view -> {
            if (checkInput()) {
                presenter.changePassword(mPwdOld.getText().toString(), mPwdNew.getText().toString());
            }
        });

        mShowPwdLayout.setOnClickListener(view -> {
            if (pwdVisible) {
                mShowPwd.setImageResource(R.drawable.hidden_pwd);//隐藏密码
                mPwdOld.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
                // Keeps the cursor at the end of the text after the display mode changes.
                mPwdOld.setSelection(mPwdOld.getText().length());
                pwdVisible = false;
            } else {
                mShowPwd.setImageResource(R.drawable.show_pwd);//显示密码
                mPwdOld.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                mPwdOld.setSelection(mPwdOld.getText().length());
                pwdVisible = true;
            }
        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing that check's
     * message. The old, new and confirmation fields must be non-empty, the new password must pass
     * MobileValidator.isValidPassword, the confirmation must equal it, and it must differ from the
     * old one. For example, old "abc123", new "abc123" and confirm "abc123" pass the first five
     * checks if the validator accepts them, and fail only the last.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(mPwdOld.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_oldpwd_isnull),
                    Toast.LENGTH_SHORT);
            return false;
        }

        if (TextUtils.isEmpty(mPwdNew.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_newpwd_isnull),
                    Toast.LENGTH_SHORT);
            return false;
        }

        if (TextUtils.isEmpty(mPwdOk.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_okpwd_isnull),
                    Toast.LENGTH_SHORT);
            return false;
        }

        if (!MobileValidator.isValidPassword(mPwdNew.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_newpwd_erro),
                    Toast.LENGTH_SHORT);
            return false;
        }

        // String.valueOf on both Editable values compares their text content, so two identical
        // entries match.
        if (!String.valueOf(mPwdNew.getText()).equals(String.valueOf(mPwdOk.getText()))) {
            U.show(this, getString(R.string.reset_pwd_rest),
                    Toast.LENGTH_SHORT);
            return false;
        }

        if (mPwdOld.getText().toString().equals(mPwdNew.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_erro),
                    Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    public void setPresenter(ResetPwdContract.Presenter basePresenter) {
        this.presenter = basePresenter;
    }

    /**
     * Shows the presenter's message whether or not the change worked; navigation back happens only
     * on success.
     */
    @Override
    public void showResult(boolean success, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG)
                .show();
        if(success){
            NavigationController.getInstance().backWithTimes(1);
        }
    }
}
