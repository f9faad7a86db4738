/*
 * Second step of a password reset. It reads the mobile number and verification code passed in the
 * launching Intent, asks for the new password twice, and posts them to the
 * recommender/findPassword endpoint. A tap on the complete button runs validateInputs first and
 * calls resetPassword only when that returns true. The request callback shows a success toast and
 * closes the screen when the response code is "0"; otherwise it shows the server's message. The
 * back button on the title bar just finishes the activity.
 */
package com.rennemex.dtbib.models.personalcenter.forgetpwd;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.widget.NewTitleBar;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespFindPwdModel;
import com.rennemex.dtbib.models.personalcenter.ui.validation.MobileValidator;

import okhttp3.Request;

public class UIForgetPwdTwo extends Activity{

    @BindView(R.id.et_forget_second_newpwd)
    EditText mNewPwd;
    @BindView(R.id.et_forget_second_again_pwd)
    EditText mPwdAgain;
    @BindView(R.id.second_title)
    NewTitleBar newTitleBar;
    @BindView(R.id.btn_forget_second_ok)
    Button complete;

    /**
     * Set only from the Intent extras in onCreate. It stays null when the activity starts without
     * extras and is then sent as is.
     */
    private String mobile;
    private String verificationCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_forget_pwd_two_layout);

        // Binding must come before any use of the annotated view fields, because they stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this);

        // Both values are read once here and kept for resetPassword, which sends them together
        // with the typed password.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString(UIForgetPwdOne.EXTRA_MOBILE);
            verificationCode = bundle.getString(UIForgetPwdOne.EXTRA_VERIFICATION);
        }

        newTitleBar.setTitle(getString(R.string.reset_pwd));

        newTitleBar.setBackListener(new NewTitleBar.BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });


        //完成
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInputs()) {
                    resetPassword();
                }
            }
        });
    }

    private void resetPassword() {
        try {
            RequestModel.FindPwdModel reqFindPwdModel = new RequestModel.FindPwdModel();
            reqFindPwdModel.setLoginKey(APLike.getLoginKey());

            String url = AppConfig.BASE_URL + "recommender/findPassword";

            reqFindPwdModel.setVerificationCode(verificationCode);
            reqFindPwdModel.setMobile(mobile);
            // The repeat entry is sent. validateInputs has already required it to equal the first
            // entry, so either field gives the same value here.
            reqFindPwdModel.setPassword(mPwdAgain.getText().toString());

            OkHttpUtil.getInstance().sendRequest("Post", UIForgetPwdTwo.this, reqFindPwdModel, url, new RequestCallback<RespFindPwdModel>() {
                @Override
                public void success(Request call, RespFindPwdModel model) {
                    if (model != null) {
                        // Only the string "0" counts as success. Any other code, including null,
                        // shows the server-supplied showMsg and keeps the screen open for another
                        // try. A null model shows nothing and leaves the screen as it is.
                        if ("0".equals(model.getResponseCode())) {
                            U.show(UIForgetPwdTwo.this, getString(R.string.reset_pwd_complete), Toast.LENGTH_SHORT);
                            finish();
                        } else {
                            U.show(UIForgetPwdTwo.this, model.getShowMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }

                @Override
                public void fail(Request call, String erromsg) {
                    // A failed call shows a generic network error and ignores erromsg.
                    U.show(UIForgetPwdTwo.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or sending the request is reported with the same
            // generic network error as a failed call.
            U.show(UIForgetPwdTwo.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
        }
    }

    //验证两次输入是否一致
    private boolean validateInputs() {
        // Checks run in order and stop at the first failure, so only one toast appears per tap.
        // Example: a filled new password with an empty repeat field passes the first two checks
        // and stops at the third with reset_pwd_again_isnull.
        if (TextUtils.isEmpty(mNewPwd.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_isnull), Toast.LENGTH_SHORT);
            return false;
        } else if (!MobileValidator.isValid(mNewPwd.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_iserro), Toast.LENGTH_SHORT);
            return false;
        }
        if (TextUtils.isEmpty(mPwdAgain.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_again_isnull), Toast.LENGTH_SHORT);
            return false;
        } else if (!mNewPwd.getText().toString().equals(mPwdAgain.getText().toString())) {
            U.show(this, getString(R.string.reset_pwd_again_iserro), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
