/*
 * First step of resetting a forgotten password: the user enters a mobile number, asks the server
 * to send a verification code, and then submits that code. Both buttons check the number with
 * MobileValidator before any request is made. A code request starts a countdown on the request
 * control only when the server answers "0". When the submitted code is accepted, the number and
 * code go as extras to UIForgetPwdTwo and this screen finishes. Other answers show the server's
 * message, and failures show a generic network error.
 */
package com.rennemex.dtbib.models.personalcenter.forgetpwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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
import com.rennemex.dtbib.models.personalcenter.network.respmodel.RespFindPwdVerifitionModel;
import com.rennemex.dtbib.models.personalcenter.ui.validation.MobileValidator;
import com.rennemex.dtbib.models.personalcenter.ui.validation.VerificationCountDownTimer;

import okhttp3.Request;

public class UIForgetPwdOne extends Activity implements View.OnClickListener {
    /**
     * Extra keys under which the mobile number and the code are handed to UIForgetPwdTwo.
     */
    public static String EXTRA_MOBILE = "mobile";
    public static String EXTRA_VERIFICATION = "verfication";
    @BindView(R.id.first_forgetpwd_title)
    NewTitleBar newTitleBar;
    @BindView(R.id.et_first_forget_pwd_Mobile)
    EditText mMobileNumber;
    @BindView(R.id.et_forget_pwd_yzm)
    EditText mVerification;
    @BindView(R.id.tv_first_forget_request_yzm)
    TextView getVerfication;
    @BindView(R.id.btn_first_forget)
    Button mBtnNext;

    /**
     * Countdown length and tick interval in milliseconds: 120000 / 1000 gives 120 ticks over two
     * minutes.
     */
    private long  countdownMillis = 120000;
    private long tickMillis = 1000;
    /**
     * Created anew for each accepted code request and cancelled in onDestroy.
     */
    private VerificationCountDownTimer countDownTimer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_forget_pwd_layout);
        // Must come after setContentView, so the title bar and buttons are bound before listeners
        // are set on them.
        ButterKnife.bind(this);
        newTitleBar.setTitle(getString(R.string.reset_pwd));
        newTitleBar.setBackListener(new NewTitleBar.BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        getVerfication.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Cancels any countdown still running and drops the reference before the activity is torn
        // down. The field is null if no code request was ever accepted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_first_forget:
                // The number is checked first. With an invalid number and an empty code, only the
                // number error is shown.
                if(!MobileValidator.isValidMobile(mMobileNumber.getText().toString())){
                    U.show(this,getString(R.string.erro_mobile),Toast.LENGTH_SHORT);
                }else {
                   if(TextUtils.isEmpty(mVerification.getText().toString())){
                       U.show(this,getString(R.string.verification_is_null),Toast.LENGTH_SHORT);
                   }else {
                       submitVerification();
                   }
                }
                break;
            case R.id.tv_first_forget_request_yzm:
                // Only a number that passes MobileValidator triggers a request, and the text is
                // sent untrimmed.
                if(!MobileValidator.isValidMobile(mMobileNumber.getText().toString())){
                    U.show(this,getString(R.string.erro_mobile),Toast.LENGTH_SHORT);
                }else {
                    requestVerificationCode();
                }
                break;
        }
    }

    /**
     * 提交验证码
     */
    private void submitVerification(){
        try {
            RequestModel.FindPwdNextModel model = new RequestModel.FindPwdNextModel();
            // Sends the raw field text, the same strings that are later put into the extras for
            // the next screen.
            model.setMobile(mMobileNumber.getText().toString());
            model.setVerificationCode(mVerification.getText().toString());
            OkHttpUtil.getInstance().sendRequest("Post", this, model, AppConfig.baseUrl + "recommender/verificationCode", new RequestCallback<RespFindPwdVerifitionModel>() {
                @Override
                public void success(Request request, RespFindPwdVerifitionModel o) {
                    handleResponse(request, o);
                }

                public void handleResponse(Request request, RespFindPwdVerifitionModel model) {
                    // A null model shows no message at all; only a parsed reply leads to
                    // navigation or a toast.
                    if (model != null) {
                        // The string "0" marks success. Any other code, including a null one,
                        // shows getShowMsg instead.
                        if ("0".equals(model.getResponseCode())) {
                            Intent intent = new Intent(UIForgetPwdOne.this,UIForgetPwdTwo.class);
                            Bundle extras = new Bundle();
                            extras.putString(EXTRA_MOBILE,mMobileNumber.getText().toString());
                            extras.putString(EXTRA_VERIFICATION,mVerification.getText().toString());
                            intent.putExtras(extras);
                            startActivity(intent);
                            // Finishing here means back from the next step does not return to this
                            // screen.
                            finish();
                        } else {
                            U.show(UIForgetPwdOne.this, model.getShowMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    U.show(UIForgetPwdOne.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
                }
            });
        }catch (Exception e){
            // Errors thrown while building or sending the request get the same network message as
            // a failed request.
            U.show(this,getString(R.string.erro_net), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 重置密码请求验证码接口
     */
    private void requestVerificationCode(){
        try {
            RequestModel.FindPwdVerifitionModel model = new RequestModel.FindPwdVerifitionModel();
            model.setMobile(mMobileNumber.getText().toString());
            // The login key from APLike is sent along with the number.
            model.setLoginKey(APLike.getLoginKey());
            OkHttpUtil.getInstance().sendRequest("Post", this, model, AppConfig.baseUrl + "recommender/sendCheckCodeFindPwd", new RequestCallback<RespFindPwdVerifitionModel>() {
                @Override
                public void success(Request request, RespFindPwdVerifitionModel o) {
                    handleVerificationResponse(request, o);
                }

                public void handleVerificationResponse(Request request, RespFindPwdVerifitionModel model) {
                    if (model != null) {
                        if ("0".equals(model.getResponseCode())) {
                            // The countdown starts only after the server accepts. Each accepted
                            // request starts a new timer, cancelling the running one.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new VerificationCountDownTimer(getVerfication,countdownMillis, tickMillis);
                            countDownTimer.start();
                            U.show(UIForgetPwdOne.this, getString(R.string.verification_success), Toast.LENGTH_SHORT);
                        } else {
                            U.show(UIForgetPwdOne.this, model.getShowMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }

                @Override
                public void fail(Request request, String errorMsg) {
                    U.show(UIForgetPwdOne.this, getString(R.string.erro_net), Toast.LENGTH_SHORT);
                }
            });
        }catch (Exception e){
            U.show(this,getString(R.string.erro_net), Toast.LENGTH_SHORT);
        }
    }
}
