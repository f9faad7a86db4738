/*
 * Second step of changing the SMS phone number. It shows the masked number passed in the "phone"
 * extra, requests a verification code from AgentMobileRepo with a 60-second countdown on the send
 * button, and submits the typed code. On a successful check it moves to UpdateSmsSettingActivity.
 * The countdown timer is shared by the send click, the send callbacks, which end it early on any
 * failure, and onDestroy, which cancels it.
 */
package com.rennemex.dtbib.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.core.BaseThemeActivity;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.PhoneTools;
import com.rennemex.dtbib.utils.Tools;

/**
 * 短信变更(2).
 */

public class SmsChangeActivity extends BaseThemeActivity{
    @BindView(R.id.user_sms)
    TextView mobileTv;

    @BindView(R.id.btn_ok)
    TextView okBtn;

    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;

    @BindView(R.id.send_vc_btn)
    TextView sendVcBtn;

    @BindView(R.id.vc_et)
    EditText vcEt;
    /**
     * Null until the first send tap. Each tap replaces it with a fresh 60-second timer.
     */
    private MessageSendCountDownTimer timer;

    private AgentMobileRepo agentMobileRepo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smssetting_2_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        agentMobileRepo = new AgentMobileRepo();
        // Raw number put under "phone" by SmsSettingActivity; only the masked form is displayed.
        String phone = getIntent().getStringExtra("phone");
        String hiddenPhone = PhoneTools.hiddenPhoneNo(phone);
        mobileTv.setText(hiddenPhone);
        // The current text of the code field is read at click time and validated in
        // checekOriginPhone.
        okBtn.setOnClickListener(view -> checekOriginPhone(vcEt.getText().toString()));

        sendVcBtn.setOnClickListener(view -> {
                sendSmsCode();
                // 60 000 ms total with a tick each 1 000 ms; the button shows whole seconds left,
                // e.g. 59 999 ms shows "59秒".
                timer = new MessageSendCountDownTimer(60 * 1000, 1000);
                timer.start();
        });
    }
    /**
     * 发送短信校验码.
     */
    private void sendSmsCode() {
        agentMobileRepo.sendSmsCheckOriginPhone().compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsData>>(true) {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.SmsData> model) {
                        super.onNext(model);
                        // Any response marked unsuccessful stops the countdown at once so the user
                        // can ask again.
                        if (!model.isSuccess()) {
                            timer.cancel();
                            // Calling onFinish by hand after cancel restores the enabled button
                            // and its label, because cancel alone leaves the countdown state on
                            // screen.
                            timer.onFinish();
                        }
                    }

                    @Override
                    public void onCommonError(Throwable e) {
                        timer.cancel();
                        timer.onFinish();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        timer.cancel();
                        timer.onFinish();
                    }
                });
    }
    /**
     * 验证原手机号是否可用.
     */
    private void checekOriginPhone(String code) {
        // Codes that are empty or shorter than 6 characters are refused before any request, e.g.
        // "12345" shows the toast. Longer input is sent as typed.
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            Tools.showToast(SmsChangeActivity.this,"请输入验证码!");
        }else {
            agentMobileRepo.checkOriginPhoneSms(code).compose(ReactiveExecutor.asyncTransformer())
                    .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel>>(true) {
                        @Override
                        public void onNext(ResponseDataWrapper<DataModel> dataModelResponseDataWrapper) {
                            // Navigation happens only when the server marks the check successful.
                            if (dataModelResponseDataWrapper.isSuccess()) {
                                NavigationController.getInstance().jumpTo(UpdateSmsSettingActivity.class);
                            }
                        }
                    });
        }

    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from touching the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private class MessageSendCountDownTimer extends CountDownTimer {
        public MessageSendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long leftTimer) {
            sendVcBtn.setEnabled(false);
            // Integer division drops the partial second.
            String s = leftTimer / 1000 + "秒";
            sendVcBtn.setText(s);
            sendVcBtn.setTextColor(getResources().getColor(R.color.red_light));
        }

        @Override
        public void onFinish() {
            sendVcBtn.setEnabled(true);
            sendVcBtn.setText("获取验证码");
            sendVcBtn.setTextColor(getResources().getColor(R.color.red_light));
        }
    }

}
