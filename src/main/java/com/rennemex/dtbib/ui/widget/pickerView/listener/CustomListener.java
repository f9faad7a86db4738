/*
 * TimePickerView calls this once, right after adding the custom layout to its root.
 */
package com.rennemex.dtbib.ui.widget.pickerView.listener;

import android.view.View;

/** 自定义布局加载后，调用方在其中找自己的按钮 */
public interface CustomListener {
    void customLayout(View v);
}
