/*
 * Counts down on a verification-code button, disabling it and showing seconds left each tick, then
 * enables it again and puts back the text it had when the timer was built.
 */
package com.rennemex.dtbib.models.personalcenter.ui.validation;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：计时中不可点击并显示剩余秒数，结束后恢复原文字
 */
public class VerificationCountDownTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence originalText;

    public VerificationCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // The text is captured at construction, so onFinish restores whatever the button said
        // then.
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(originalText);
    }
}
