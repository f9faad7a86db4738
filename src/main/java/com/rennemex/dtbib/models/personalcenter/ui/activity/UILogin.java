/*
 * Runs the login screen. It takes a phone number and password, checks them locally, then posts
 * them with the device ID to AppConfig.BASE_URL + "recommender/login" through OkHttpUtil. A
 * response code of "0" stores the login data in APLike, opens UINavi, sends a broadcast and closes
 * this screen. A show-password control toggles masking using the shared passwordVisible flag.
 */
package com.rennemex.dtbib.models.personalcenter.ui.activity;

import android.app.Activity;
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
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.models.RequestModel;
import com.rennemex.dtbib.bases.okhttp.OkHttpUtil;
import com.rennemex.dtbib.bases.okhttp.callback.RequestCallback;
import com.rennemex.dtbib.bases.utils.U;
import com.rennemex.dtbib.bases.utils.log.LogUtil;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.personalcenter.forgetpwd.UIForgetPwdOne;
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespLoginModel;

import okhttp3.Request;

public class UILogin extends Activity implements View.OnClickListener {

    private EditText nameInput;
    private EditText passwordInput;
    private ImageView showPwdIcon;
    private LinearLayout showPwdLayout;
    /**
     * Starts false, so the first tap on the icon or its layout switches the field to plain text
     * and sets this to true.
     */
    boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login_layout);
        nameInput = (EditText) findViewById(R.id.login_name);
        // The success branch of login() stores the typed number with APLike.setUserName, so this
        // pre-fills the last number that logged in.
        if (!TextUtils.isEmpty(APLike.getUserName())) {
            nameInput.setText(APLike.getUserName());
        }
        passwordInput = (EditText) findViewById(R.id.login_pw);
        // The login button, the forget-password text and both show-password views route to onClick
        // below; the back layout uses its own listener instead.
        findViewById(R.id.login_bt).setOnClickListener(this);
        findViewById(R.id.login_forget_tx).setOnClickListener(this);
        showPwdIcon = (ImageView) findViewById(R.id.iv_show_pwd);
        showPwdLayout = (LinearLayout) findViewById(R.id.ll_show_pwd);
        // The icon and its surrounding layout share one case in onClick, so tapping either one
        // toggles the same state.
        showPwdIcon.setOnClickListener(this);
        showPwdLayout.setOnClickListener(this);
        findViewById(R.id.ll_login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, showing one toast. For example, an
     * empty name with an empty password shows only the empty-name toast. A name that fails
     * U.isMobileNo never reaches the password check.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            U.show(this, "用户名为空", Toast.LENGTH_SHORT);
            return false;
        } else if (!U.isMobileNo(nameInput.getText().toString())) {
            U.show(this, "手机号格式错误", Toast.LENGTH_SHORT);
            return false;
        } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            U.show(this, "密码为空", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.h_left_tv:
                finish();
                break;
            case R.id.login_bt:
                // 登录
                if (validateInput()) {
                    login();
                }
                break;
            case R.id.login_forget_tx:
                startActivity(new Intent(this, UIForgetPwdOne.class));
                break;
            case R.id.iv_show_pwd:
            case R.id.ll_show_pwd:
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them. The icon and flag change together so
                // they stay in step with the field.
                if (passwordVisible) {
                    showPwdIcon.setImageResource(R.drawable.hidden_pwd);
                    passwordInput
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    showPwdIcon.setImageResource(R.drawable.new_show_pwd);
                    passwordInput
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                }
                break;
        }
    }

    private void login() {
        try {
            // The mobile and password are read again from the fields here rather than passed in
            // from validateInput.
            RequestModel.LoginModel reqLoginModel = new RequestModel.LoginModel();
            reqLoginModel.setMobile(String.valueOf(nameInput.getText()));
            reqLoginModel.setPassword(String.valueOf(passwordInput.getText()));
            reqLoginModel.setMobileId(APLike.getDevUniqueID());
            // The outcome arrives later through the success or fail callback, not as a return
            // value.
            OkHttpUtil.getInstance()
                    .sendRequest("Post", this, reqLoginModel, AppConfig.BASE_URL+ "recommender/login", new RequestCallback<RespLoginModel>() {
                        @Override
                        public void success(final Request request, RespLoginModel response) {
                            handleLoginResponse(request, response);
                        }

                        public void handleLoginResponse(final Request request, RespLoginModel response) {
                            // The response is only logged here; the branch below decides whether
                            // login succeeded.
                            if (response != null) {
                                LogUtil.e("data",response.getShowMsg()+"    -"+response.getResponseCode());
                            }
                            // Login counts as successful only when the response code is the string
                            // "0". Any other code shows the server's showMsg, or the generic error
                            // when there is no response.
                            if (response!=null&&"0".equals(response.getResponseCode())) {
                                // APLike is updated before UINavi starts and the broadcast goes
                                // out, so both happen after the login key, user type and name are
                                // stored.
                                APLike.setLoginStatus(true);
                                APLike.setLoginKey(response.getContent().getLoginKey());
                                APLike.setUserType(response.getContent().getUserType());
                                APLike.setUserName(String.valueOf(nameInput.getText()));
                                Intent uINavi = new Intent(UILogin.this, UINavi.class);
                                startActivity(uINavi);
                                // Sends a broadcast with the action string "rececice" to any
                                // receivers registered for it.
                                sendBroadcast(new Intent("rececice"));
                                // Finishing removes the login screen from the back stack, so
                                // pressing back in UINavi does not return here.
                                finish();
                            } else {
                                Toast.makeText(UILogin.this, response != null ? response.getShowMsg() : "登录异常，请检查网络及登录名和密码", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void fail(Request request, String error) {
                                // The error text is ignored; every failure shows the same generic
                                // toast.
                                Toast.makeText(UILogin.this, "登录异常，请检查网络及登录名和密码", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            // Reached only for exceptions thrown inside login() itself, such as while building the
            // model or handing it to OkHttpUtil. It shows the same toast as a failed request.
            Toast.makeText(this, "登录异常，请检查网络及登录名和密码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
