/*
 * Counts down on a TextView, typically the "get verification code" button. While ticking it
 * disables the view and shows the seconds left; on finish it re-enables the view and restores the
 * label. The caller must call the inherited start(), and the colour is read from the current
 * activity's resources on every callback.
 */
package com.rennemex.dtbib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.rennemex.dtbib.R;

import java.util.Locale;

public class MessageSendCounter extends CountDownTimer {

    /**
     * The defaults give a 60-second countdown with one tick per second.
     */
    private static long defaultCountDownInterval = 1000L;
    private static long defaultMillisInFuture = 60000L;
    private TextView tv;

    public MessageSendCounter(TextView textView) {
        this(defaultMillisInFuture, defaultCountDownInterval, textView);
    }

    public MessageSendCounter(long timeLong, long countDownInterval, TextView textView) {
        super(timeLong, countDownInterval);
        this.tv = textView;
    }

    @Override
    public void onTick(long l) {
        tv.setEnabled(false);
        // Integer division truncates, so 59 999 ms left shows "59秒".
        tv.setText(String.format(Locale.CHINA, "%d秒", (l / 1000)));
        tv.setTextColor(NavigationController.getInstance().getCurrentActivity().getResources().getColor(R.color.red_light));
    }

    @Override
    public void onFinish() {
        tv.setEnabled(true);
        tv.setText("获取验证码");
        tv.setTextColor(NavigationController.getInstance().getCurrentActivity().getResources().getColor(R.color.red_light));
    }
}
