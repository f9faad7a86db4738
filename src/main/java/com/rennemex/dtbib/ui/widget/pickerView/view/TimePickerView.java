/*
 * Builds a dialog from a TimePickerBuilder, with an optional custom layout on top and a DatePicker
 * below. Range limits, the starting date and outside-cancel come from the builder's fields and are
 * read once, in the constructor. changeListener is the exception: the wheel callback looks it up
 * on every change, so setting it later still works.
 */
package com.rennemex.dtbib.ui.widget.pickerView.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.rennemex.dtbib.ui.widget.pickerView.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * 日期选择框：自定义布局在上，日期滚轮（年月日，限在可选范围内）在下；滚动时回调变化监听。
 */
public class TimePickerView {
    private final TimePickerBuilder b;
    private final Dialog dialog;
    private final DatePicker picker;

    public TimePickerView(TimePickerBuilder builder) {
        this.b = builder;
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.layoutRes != 0) {
            // Inflating against root with attachToRoot false keeps the layout's own LayoutParams.
            // The listener runs after the view is added, so it can find its buttons at once.
            View custom = LayoutInflater.from(b.context).inflate(b.layoutRes, root, false);
            root.addView(custom);
            if (b.customListener != null) {
                b.customListener.customLayout(custom);
            }
        }
        picker = new DatePicker(b.context);
        if (b.startDate != null) picker.setMinDate(b.startDate.getTimeInMillis());
        if (b.endDate != null) picker.setMaxDate(b.endDate.getTimeInMillis());
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar c = b.date != null ? b.date : Calendar.getInstance();
        picker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), (view, y, m, d) -> {
            if (b.changeListener != null) {
                Calendar changed = Calendar.getInstance();
                // The month from the picker is zero-based, as Calendar.set expects. Hour, minute
                // and second keep the current time's values.
                changed.set(y, m, d);
                b.changeListener.onTimeSelectChanged(changed.getTime());
            }
        });
        dialog = new Dialog(b.context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
    }

    public void setDate(Calendar date) {
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
