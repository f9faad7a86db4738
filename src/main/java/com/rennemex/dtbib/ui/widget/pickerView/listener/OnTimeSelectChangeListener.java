/*
 * TimePickerView calls this on each wheel change, passing that day at the current time of day.
 */
package com.rennemex.dtbib.ui.widget.pickerView.listener;

import java.util.Date;

/** 滚动中的时间变化 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
