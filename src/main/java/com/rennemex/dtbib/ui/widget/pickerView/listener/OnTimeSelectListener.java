/*
 * Callback carrying a chosen Date and a View.
 */
package com.rennemex.dtbib.ui.widget.pickerView.listener;

import android.view.View;

import java.util.Date;

/** 时间选择确认 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
