/*
 * Lets a user reset a password by phone: they enter a phone number, request a verification code,
 * then enter the code and a new password twice. Text watchers keep four boolean flags recording
 * whether each input holds text, and show or hide the clear icons. checkParameters reads those
 * flags and runs format checks before anything is sent. Requests go through
 * ForgetPassWordPresenter, which answers through the FindPassWordView callbacks below; these close
 * the loading indicator and then either finish the screen or show the given message. A 60-second
 * countdown disables the code button after a request and is stopped on failure or destruction.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
import com.rennemex.dtbib.presenter.ForgetPassWordPresenter;
import com.rennemex.dtbib.presenter.preview.FindPassWordView;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

import java.util.Locale;

public class ForgetPassWordActivity extends BaseThemeActivity implements FindPassWordView {
    @BindView(R.id.forget_password_phone)
    EditText forget_password_phone;
    @BindView(R.id.forget_password_phone_clear)
    ImageView forget_password_phone_clear;
    @BindView(R.id.forget_password_vocde)
    EditText forget_password_vocde;
    @BindView(R.id.forget_password_new)
    EditText forget_password_new;
    @BindView(R.id.forget_password_new_clear)
    ImageView forget_password_new_clear;
    @BindView(R.id.forget_password_new_hide)
    ImageView forget_password_new_hide;
    @BindView(R.id.forget_password_new_sure)
    EditText forget_password_new_sure;
    @BindView(R.id.forget_password_new_sure_clear)
    ImageView forget_password_new_sure_clear;
    @BindView(R.id.forget_password_new_sure_hide)
    ImageView forget_password_new_sure_hide;
    @BindView(R.id.forget_password_getvcode)
    TextView forget_password_getvcode;
    @BindView(R.id.forget_password_ok)
    TextView forget_password_ok;
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    /**
     * Each flag is true when its field currently holds text and false when it is empty. Only the
     * onTextChanged handlers below update them, and they start false, so an untouched field fails
     * checkParameters.
     */
    private boolean phoneNull, VcodeNull, passWordNewNull, passWordOkNull;


    /**
     * True means the next tap on the matching eye icon reveals the text; each tap flips the flag.
     */
    private Boolean showPasswordNew = true, showPassword = true;//显示密码
    private ForgetPassWordPresenter forgetPassWordPresenter;
    /**
     * A new timer is created on every accepted code request; it is null until the first one, which
     * onDestroy checks for.
     */
    MessageSendCountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);
        // Binding must come after setContentView and before init(), so that appToolBar and the
        // other annotated fields are non-null when used.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Both toolbar navigation actions hide the soft keyboard first and then close this screen.
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(ForgetPassWordActivity.this);
                ForgetPassWordActivity.this.finish();
            }

        });
        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(ForgetPassWordActivity.this);
                ForgetPassWordActivity.this.finish();
            }

        });
        // The view is attached before create() is called; onDestroy pairs this with destroy().
        forgetPassWordPresenter = new ForgetPassWordPresenter();
        forgetPassWordPresenter.setView(this);
        forgetPassWordPresenter.create();
    }

    @OnClick({R.id.forget_password_phone_clear, R.id.forget_password_new_clear, R.id.forget_password_new_hide, R.id.forget_password_new_sure_clear, R.id.forget_password_new_sure_hide,
            R.id.forget_password_getvcode, R.id.forget_password_ok})
    public void onclick(View view) {
        // One handler serves every bound click view, and the view id picks the action.
        switch (view.getId()) {
            case R.id.forget_password_phone_clear:
                forget_password_phone.setText("");
                break;
            case R.id.forget_password_new_clear:
                forget_password_new.setText("");
                break;
            case R.id.forget_password_new_sure_clear:
                forget_password_new_sure.setText("");
                break;
            case R.id.forget_password_new_hide:
                // HideReturnsTransformationMethod shows the text in plain form and
                // PasswordTransformationMethod masks it, and the icon is swapped to match. The
                // cursor is then moved past the last character so typing continues at the end.
                if (showPasswordNew) {
                    forget_password_new_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_forget_password_no_see2x));
                    forget_password_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    forget_password_new.setSelection(forget_password_new.getText().toString().length());
                    showPasswordNew = !showPasswordNew;

                } else {
                    forget_password_new_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_see2x));
                    forget_password_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    forget_password_new.setSelection(forget_password_new.getText().toString().length());
                    showPasswordNew = !showPasswordNew;
                }
                break;
            case R.id.forget_password_new_sure_hide:
                // Same toggle as above for the confirmation field; it has its own flag, so the two
                // fields are revealed or masked independently.
                if (showPassword) {
                    forget_password_new_sure_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_forget_password_no_see2x));
                    forget_password_new_sure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    forget_password_new_sure.setSelection(forget_password_new_sure.getText().toString().length());
                    showPassword = !showPassword;

                } else {
                    forget_password_new_sure_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_see2x));
                    forget_password_new_sure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    forget_password_new_sure.setSelection(forget_password_new_sure.getText().toString().length());
                    showPassword = !showPassword;
                }
                break;
            case R.id.forget_password_getvcode:


                //获取验证码
                if (TextUtils.isEmpty(forget_password_phone.getText())) {
                    Tools.showToast(this, getResources().getString(R.string.phone_not_null));
                    return;
                }

                // Empty and malformed numbers are rejected with different messages before any
                // request is made; Tools.isMobileNo decides the format.
                if (!Tools.isMobileNo(forget_password_phone.getText().toString())) {
                    Tools.showToast(this, getResources().getString(R.string.phone_input_error));
                    return;
                }
                forgetPassWordPresenter.getVerificationCode(forget_password_phone.getText().toString());
                // The countdown starts as soon as the request is sent, without waiting for its
                // result. It runs 60 * 1000 ms in total with a tick every 1000 ms, so the button
                // stays disabled for about a minute unless sendVerificationCodeFail ends it early.
                timer = new MessageSendCountDownTimer(60 * 1000, 1000);
                timer.start();
                break;
            case R.id.forget_password_ok:

                // The loading indicator is shown only once every check passes, and
                // findPassWordSuccess or findPassWordFail closes it. The confirmation text is not
                // sent; it is only compared locally.
                if (checkParameters()) {
                    showLoading();
                    forgetPassWordPresenter.forgetPassWord(forget_password_phone.getText().toString(), forget_password_vocde.getText().toString(), forget_password_new.getText().toString());

                }

                break;
        }
    }


    /**
     * TEXT_CHANGED fires on every edit, including setText("") from the clear icons, so the flag
     * and the icon follow the field even when it is cleared in code. INVISIBLE keeps the icon's
     * space in the layout.
     */
    @OnTextChanged(value = R.id.forget_password_phone,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged1(CharSequence text, int start, int before, int count) {

        if (TextUtils.isEmpty(text)) {
            phoneNull = false;
            forget_password_phone_clear.setVisibility(View.INVISIBLE);
        } else {
            phoneNull = true;
            forget_password_phone_clear.setVisibility(View.VISIBLE);
        }
    }


    @OnTextChanged(value = R.id.forget_password_vocde,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged2(CharSequence text, int start, int before, int count) {

        // The code field has no clear icon, so only its flag is updated.
        if (TextUtils.isEmpty(text)) {
            VcodeNull = false;

        } else {
            VcodeNull = true;
        }

    }

    @OnTextChanged(value = R.id.forget_password_new,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged3(CharSequence text, int start, int before, int count) {

        if (TextUtils.isEmpty(text)) {
            passWordNewNull = false;
            forget_password_new_clear.setVisibility(View.INVISIBLE);

        } else {
            passWordNewNull = true;
            forget_password_new_clear.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.forget_password_new_sure,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged4(CharSequence text, int start, int before, int count) {

        if (TextUtils.isEmpty(text)) {
            passWordOkNull = false;
            forget_password_new_sure_clear.setVisibility(View.INVISIBLE);

        } else {
            passWordOkNull = true;
            forget_password_new_sure_clear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast: phone
     * present, phone format, code present, new password present, new password rule, confirmation
     * present, then equality. For example, with a valid phone, a filled code, new "abc123" and
     * confirmation "abc124", every step passes until the last comparison, which shows
     * password_sure_not_equal.
     */
    private boolean checkParameters() {

        if (!phoneNull) {
            Tools.showToast(this, getResources().getString(R.string.phone_not_null));
            return false;
        } else if (!Tools.isMobileNo(forget_password_phone.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.phone_input_error));
            return false;
        } else if (!VcodeNull) {
            Tools.showToast(this, getResources().getString(R.string.vcode_not_null));
            return false;
        } else if (!passWordNewNull) {
            Tools.showToast(this, getResources().getString(R.string.password_not_null_new));
            return false;
        } else if (!checkPwd(forget_password_new.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.password_intput_));
            return false;
        } else if (!passWordOkNull) {
            Tools.showToast(this, getResources().getString(R.string.password_not_null_sure));
            return false;
        } else if (!forget_password_new.getText().toString().equals(forget_password_new_sure.getText().toString())) {
            Tools.showToast(this, getResources().getString(R.string.password_sure_not_equal));
            return false;
        }
        return true;
    }


    @Override
    public void findPassWordSuccess() {
        // Closes the loading indicator opened in onclick, then reports success and closes this
        // screen.
        cancleLoading();
        Tools.showToast(this, getResources().getString(R.string.change_success));
        finish();
    }

    @Override
    public void findPassWordFail(String code, String message) {
        // The presenter's message is shown as given; the code argument is not used here.
        cancleLoading();
        Tools.showToast(this, message);
    }


    @Override
    public void sendVerificationCodeFail(String code, String message) {
        // Cancelling stops further ticks, and calling onFinish directly restores the button's
        // label and enabled state at once instead of waiting out the countdown.
        Tools.showToast(this, message);
        timer.cancel();
        timer.onFinish();
    }

    /**
     * An inner class, so its callbacks can reach the activity's button and resources. onTick runs
     * once per interval; onFinish runs when time runs out or when it is called directly.
     */
    private class MessageSendCountDownTimer extends CountDownTimer {

        public MessageSendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            forget_password_getvcode.setEnabled(false);
            // Shows whole seconds left by integer division: 42700 ms gives 42秒. Locale.CHINA fixes
            // the number format regardless of the device locale.
            forget_password_getvcode.setText(String.format(Locale.CHINA, "%d秒", millisUntilFinished / 1000));
            forget_password_getvcode.setTextColor(getResources().getColor(R.color.red_light));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so a new code can be requested.
            forget_password_getvcode.setEnabled(true);
            forget_password_getvcode.setText("获取验证码");
            forget_password_getvcode.setTextColor(getResources().getColor(R.color.red_light));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever requested. Cancelling it stops ticks from updating
        // views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        forgetPassWordPresenter.destroy();

    }

    private boolean checkPwd(String pwd) {
        //  根据密码正则表达式判断密码输入是否在6——16位的字母或数字
        if (pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
            return true;
        }
        return false;
    }

    //根据状态栏背景色 重写该方法 或不重写
    @Override
    public int statueBarColorRes() {
        return 0;
    }

}
