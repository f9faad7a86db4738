/*
 * Mutable set of options read by TimePickerView. Each setter stores one value and returns this for
 * chaining. build() hands the whole builder to the view, which reads the public fields directly.
 */
package com.rennemex.dtbib.ui.widget.pickerView.builder;

import android.content.Context;

import com.rennemex.dtbib.ui.widget.pickerView.listener.CustomListener;
import com.rennemex.dtbib.ui.widget.pickerView.listener.OnTimeSelectChangeListener;
import com.rennemex.dtbib.ui.widget.pickerView.listener.OnTimeSelectListener;
import com.rennemex.dtbib.ui.widget.pickerView.view.TimePickerView;

import java.util.Calendar;

/**
 * 日期选择框的参数：选中/变化回调、显示的年月日、当前日期、可选范围、自定义布局。
 */
public class TimePickerBuilder {
    public final Context context;
    public OnTimeSelectChangeListener changeListener;
    /**
     * The default enables only the first three of the six flags.
     */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * When this is null, the view starts on the current date.
     */
    public Calendar date;
    public Calendar startDate, endDate;
    public boolean outSideCancelable = true;
    public boolean dialog;
    /**
     * 0 means no custom layout; the view inflates one only when this is non-zero.
     */
    public int layoutRes;
    public CustomListener customListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener l) { changeListener = l; return this; }
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean c) { outSideCancelable = c; return this; }
    /**
     * Either bound may be null, which leaves that side of the range open.
     */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { startDate = start; endDate = end; return this; }
    public TimePickerBuilder isDialog(boolean dialog) { this.dialog = dialog; return this; }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
