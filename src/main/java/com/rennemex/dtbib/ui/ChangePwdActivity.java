/*
 * Runs the change-password screen: three password fields, each with a clear icon and a show/hide
 * control, plus a confirm button. ButterKnife binds the views and routes text changes and clicks
 * to the handlers here, while onCreate wires the toolbar and the old-password checkbox by hand.
 * Pressing confirm runs checkParameters, then shows loading and passes the old and new passwords
 * to ChangePwdPresenter, which was given this activity as its ChangePwdView. Both view callbacks
 * cancel that loading: on success the app exit helper runs and LoginActivity is started, and on
 * failure the message is shown as a toast. onDestroy releases the presenter.
 */
package com.rennemex.dtbib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.presenter.ChangePwdPresenter;
import com.rennemex.dtbib.presenter.preview.ChangePwdView;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.AppUtils;
import com.rennemex.dtbib.utils.Tools;

public class ChangePwdActivity extends BaseThemeActivity implements ChangePwdView {

    @BindView(R.id.change_old_password)
    EditText change_old_password;
    @BindView(R.id.change_new_password)
    EditText change_new_password;
    @BindView(R.id.change_sure_password)
    EditText change_sure_password;
    @BindView(R.id.change_password_clear)
    ImageView change_password_clear;
    @BindView(R.id.change_new_password_clear)
    ImageView change_new_password_clear;
    @BindView(R.id.change_sure_password_clear)
    ImageView change_sure_password_clear;
    @BindView(R.id.change_password_hide)
    CheckBox change_password_hide;
    @BindView(R.id.change_new_password_hide)
    ImageView change_new_password_hide;
    @BindView(R.id.change_sure_password_hide)
    ImageView change_sure_password_hide;
    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    private Boolean showPassword = true;
    /**
     * Each flag means the next tap on its eye icon reveals that field's text. It starts true, so
     * the first tap shows plain text; the flag then flips, so the second tap masks the text again.
     */
    private Boolean showPasswordNew = true;
    private Boolean showPasswordSure = true;

    /**
     * Created in onCreate and destroyed in onDestroy, so it lives exactly as long as the activity.
     */
    private ChangePwdPresenter changePwdPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pwd);
        // Must run after setContentView and before the toolbar and checkbox calls below, because
        // those use the @BindView fields that this call fills in.
        ButterKnife.bind(this);
        changePwdPresenter = new ChangePwdPresenter();
        // The presenter receives this activity as its view before any click can reach changePwd.
        changePwdPresenter.setView(this);

        // Both toolbar navigation actions do the same thing: they hide the soft keyboard first and
        // then finish this screen.
        appToolBar.setDefaultNavigate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(ChangePwdActivity.this);
                ChangePwdActivity.this.finish();
            }
        });

        appToolBar.setDefaultNavigateTwo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(ChangePwdActivity.this);
                ChangePwdActivity.this.finish();
            }
        });
        change_password_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /**
             * Called when the checked state of a compound button has changed.
             *
             * @param buttonView The compound button view whose state has changed.
             * @param isChecked  The new checked state of buttonView.
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The old-password field is toggled by changing its input type, not by a
                // transformation method as the other two fields are. Checked selects the
                // visible-password variation, and unchecked selects the masked one.
                if (isChecked){
                    //密码显示成纯文本
                    change_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    change_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 切换后将EditText光标置于末尾
                if (!TextUtils.isEmpty(change_old_password.getText())){
                    change_old_password.setSelection(change_old_password.getText().toString().length());
                }
            }
        });
    }
    /**
     * Each of the three text callbacks shows its field's clear icon only while the text is
     * non-empty. INVISIBLE keeps the icon's space in the layout. Tapping a clear icon sets empty
     * text, which comes back through this callback and hides the icon again.
     */
    @OnTextChanged(value = R.id.change_old_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(s)){
            change_password_clear.setVisibility(View.INVISIBLE);
        }else {
            change_password_clear.setVisibility(View.VISIBLE);
        }
    }
    @OnTextChanged(value = R.id.change_new_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged1(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(s)){
            change_new_password_clear.setVisibility(View.INVISIBLE);
        }else {
            change_new_password_clear.setVisibility(View.VISIBLE);
        }
    }
    @OnTextChanged(value = R.id.change_sure_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged2(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(s)){
            change_sure_password_clear.setVisibility(View.INVISIBLE);
        }else {
            change_sure_password_clear.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.change_password_clear,R.id.change_new_password_clear,
            R.id.change_sure_password_clear,R.id.change_new_password_hide,R.id.change_sure_password_hide,
            R.id.change_pwd_ok})
    public void onclick(View view){
        switch (view.getId()){
            // Only the old and new passwords go to the presenter; the confirmation field is used
            // only for the equality check in checkParameters. showLoading runs only after
            // validation passes, so a rejected form never shows loading.
            case R.id.change_pwd_ok:
                if(checkParameters()){
                    showLoading();
                    changePwdPresenter.changePwd(change_old_password.getText().toString(),change_new_password.getText().toString());
                }
                break;
            case R.id.change_password_clear:
                change_old_password.setText("");
                break;
            case R.id.change_new_password_clear:
                change_new_password.setText("");
                break;
            case R.id.change_sure_password_clear:
                change_sure_password.setText("");
                break;
            // While the text is revealed the icon is set to the no-see image, and while it is
            // masked it is set to the see image. Both branches move the cursor to the end; on an
            // empty field the selection is 0, which is still valid.
            case R.id.change_new_password_hide:
                if (showPasswordNew){
                    change_new_password_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_forget_password_no_see2x));
                    change_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 切换后将EditText光标置于末尾
                    change_new_password.setSelection(change_new_password.getText().toString().length());
                }else {
                    change_new_password_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_see2x));
                    change_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // 切换后将EditText光标置于末尾
                    change_new_password.setSelection(change_new_password.getText().toString().length());
                }
                showPasswordNew = !showPasswordNew;
                break;
            case R.id.change_sure_password_hide:
                if (showPasswordSure){
                    change_sure_password_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_forget_password_no_see2x));
                    change_sure_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 切换后将EditText光标置于末尾
                    change_sure_password.setSelection(change_sure_password.getText().toString().length());
                }else {
                    change_sure_password_hide.setImageDrawable(getResources().getDrawable(R.drawable.icon_login_see2x));
                    change_sure_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // 切换后将EditText光标置于末尾
                    change_sure_password.setSelection(change_sure_password.getText().toString().length());
                }
                showPasswordSure = !showPasswordSure;
                break;
        }
    }
    /**
     * Stops at the first rule that fails and shows that rule's toast. The rules run in this order:
     * old password present, old password at least 6 characters, new password present, new password
     * passes checkPwd, confirmation present, confirmation equal to the new password. For example,
     * an old password of "12345" fails the second rule regardless of the other fields. A new
     * password "abc123" with confirmation "abc124" passes every rule except the last.
     */
    private boolean checkParameters(){
        if(TextUtils.isEmpty(change_old_password.getText())){
            Tools.showToast(this,"原密码不能为空");
            return false;
        }
        if(change_old_password.getText().toString().length()<6){
            Tools.showToast(this,"请输入正确的原密码");
            return false;
        }
        if(TextUtils.isEmpty(change_new_password.getText())){
            Tools.showToast(this,"新密码不能为空");
            return false;
        }
        if(!checkPwd(change_new_password.getText().toString())){
            Tools.showToast(this,getResources().getString(R.string.password_intput_));
            return false;
        }
        if(TextUtils.isEmpty(change_sure_password.getText())){
            Tools.showToast(this,"请确认密码");
            return false;
        }
        // Uses plain String equals, so case and spaces count: "Abc123" and "abc123" are treated as
        // different.
        if(!change_new_password.getText().toString().equals(change_sure_password.getText().toString())){
            Tools.showToast(this,"密码不同，请确认");
            return false;
        }
        return true;
    }

    @Override
    public void changePwdSuccess() {
        cancleLoading();
        Tools.showToast(this,"修改密码成功，请重新登录");
        AppUtils.exit(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void changePwdFail(String code,String msg) {
        cancleLoading();
        Tools.showToast(this,msg);
    }
    @Override
    protected void onDestroy() {
        // Releases the presenter created in onCreate once the base class has run its teardown.
        super.onDestroy();
        changePwdPresenter.destroy();
    }
    // 6-16 letters and digits, not all digits and not all letters
    private boolean checkPwd(String gesturePwd) {
        // The two lookaheads reject an all-digit or all-letter string, and the character class
        // then requires 6 to 16 ASCII letters or digits. For example, "abc123" passes, while
        // "123456" and "abcdef" fail, "ab12" is too short, and "abc_123" fails on the underscore.
        if(gesturePwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")){
            return true;
        }else
            return false;
    }


    /**
     * Overrides the BaseThemeActivity hook by returning 0; how that value is used is decided in
     * the base class.
     */
    @Override
    public int statueBarColorRes() {
        return 0;
    }

}
