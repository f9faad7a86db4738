/*
 * Screen for changing the SMS mobile number: the user enters a number, requests a verification
 * code, then submits number and code. The send button runs sendSmsCode, which checks the number
 * with Tools.isMobileNo and asks AgentMobileRepo to send a code; the click handler checks the
 * number again and starts a 60 second countdown that disables the button and shows the seconds
 * left. The ok button checks the number and the code length, then calls saveSmsNumber and pops
 * navigation to the root on success. Both requests go through ReactiveExecutor.asyncTransformer
 * with a DefaultSubscriber, and onDestroy cancels a running countdown.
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
import com.rennemex.dtbib.model.DataModel;
import com.rennemex.dtbib.network.mock.DefaultSubscriber;
import com.rennemex.dtbib.network.mock.ReactiveExecutor;
import com.rennemex.dtbib.network.repo.AgentMobileRepo;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.ui.widget.AppToolBar;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.Tools;

import java.util.Locale;

public class UpdateSmsSettingActivity extends BaseThemeActivity {

    @BindView(R.id.tool_bar)
    AppToolBar appToolBar;
    @BindView(R.id.user_sms)
    EditText mobileEt;
    @BindView(R.id.send_vc_btn)
    TextView sendVcBtn;
    @BindView(R.id.btn_ok)
    TextView okBtn;
    @BindView(R.id.vc_et)
    EditText vcEt;
    private AgentMobileRepo agentMobileRepo;
    /**
     * Holds the latest countdown so onDestroy can cancel it; while it runs, onTick keeps the send
     * button disabled, which blocks another start.
     */
    private MessageSendCountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smssetting_3_layout);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public int statueBarColorRes() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating sendVcBtn after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        agentMobileRepo = new AgentMobileRepo();

        okBtn.setOnClickListener(view -> {
            submitUpdate(mobileEt.getText().toString(), vcEt.getText().toString());
        });

        sendVcBtn.setOnClickListener(view -> {
            sendSmsCode();
            // The same check as in sendSmsCode decides whether to count down; the countdown starts
            // without waiting for the send request's response.
            if (!Tools.isMobileNo(mobileEt.getText().toString())) {
                return;
            }
            // Runs 1000 * 60 = 60 000 ms in 1000 ms steps. It starts only when sendSmsCode
            // accepted the number.
            timer = new MessageSendCountDownTimer(1000 * 60, 1000);
            timer.start();
        });
    }

    private void submitUpdate(String mobile, String code) {
        // Checks the field's current text; okBtn passes that same text as mobile, so both refer to
        // one value.
        if (!Tools.isMobileNo(mobileEt.getText().toString())) {
            Tools.showToast(this, "请输入正确的手机号!");
            return;
        }
        // Example: "12345" is rejected, while "123456" or any longer code passes on to the
        // request.
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            Tools.showToast(this, "请输入验证码!");
            return;
        }

        agentMobileRepo.saveSmsNumber(mobile, code)
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel>>(true) {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel> dataResponse) {
                        // The base subscriber's onNext runs first, then only a successful response
                        // leaves the screen; on failure the user stays here to retry.
                        super.onNext(dataResponse);
                        if (dataResponse.isSuccess()) {
                            NavigationController.getInstance().popToRoot();
                        }
                    }
                });
    }


    private void sendSmsCode() {
        if (!Tools.isMobileNo(mobileEt.getText().toString())) {
            Tools.showToast(this, "请输入正确的手机号!");
            return;
        }
        agentMobileRepo.sendSmsChangeSmsNumber(mobileEt.getText().toString())
                .compose(ReactiveExecutor.asyncTransformer())
                .subscribe(new DefaultSubscriber<ResponseDataWrapper<DataModel.SmsData>>(true) {
                    @Override
                    public void onNext(ResponseDataWrapper<DataModel.SmsData> dataResponse) {
                        // Apart from the base subscriber's handling, the response is not used.
                        super.onNext(dataResponse);

                    }
                });
    }

    private class MessageSendCountDownTimer extends CountDownTimer {

        public MessageSendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendVcBtn.setEnabled(false);
            // Whole seconds by integer division: 59500 ms left shows "59秒".
            sendVcBtn.setText(String.format(Locale.CHINA,"%d秒", millisUntilFinished / 1000));
            sendVcBtn.setTextColor(getResources().getColor(R.color.red_light));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label, so a new code can be requested.
            sendVcBtn.setEnabled(true);
            sendVcBtn.setText("获取验证码");
            sendVcBtn.setTextColor(getResources().getColor(R.color.red_light));
        }
    }
}
