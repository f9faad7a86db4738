/*
 * Adapts NumberPicker to a list of area entries. setData turns the list into displayed names and a
 * 0..n-1 value range. The two listeners turn value changes and scroll stops into callbacks
 * carrying the index, name and code. Every callback checks the index against the data, so an empty
 * list produces no callbacks.
 */
package com.rennemex.dtbib.ui.widget.areachose;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.rennemex.dtbib.model.AreaMoudel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区滚轮：显示各项名称；滚动中回调 selecting，停下回调 endSelect（序号、名称、编码）。
 */
public class ScrollerObjectPicker extends NumberPicker {

    public interface OnSelectListener {
        void selecting(int id, String text, String text2);

        void endSelect(int id, String text, String text2);
    }

    private List<AreaMoudel> data = new ArrayList<>();
    private OnSelectListener listener;

    public ScrollerObjectPicker(Context context) {
        this(context, null);
    }

    public ScrollerObjectPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < data.size()) {
                listener.selecting(newVal, data.get(newVal).getName(), data.get(newVal).getCode());
            }
        });
        setOnScrollListener((view, state) -> {
            // Only the idle state fires endSelect, so a fling reports once, when it stops.
            if (state == OnScrollListener.SCROLL_STATE_IDLE) {
                fireEnd();
            }
        });
    }

    public void setData(List<AreaMoudel> list) {
        // The list is copied, so later changes by the caller cannot shift the indexes.
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        String[] names = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getName();
        }
        // An empty list still gets one blank entry, because the picker needs at least one value;
        // the maximum becomes 0.
        if (data.isEmpty()) {
            names[0] = "";
        }
        // Clearing the old names first stops the picker from indexing the previous array against
        // the new range, for example when going from 5 names to 2.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
    }

    /** 滚到第 index 项（不回调 endSelect，只有手指滚动停下才回调） */
    public void setDefault(int index) {
        if (index < data.size()) {
            setValue(index);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void fireEnd() {
        int i = getValue();
        if (listener != null && i < data.size()) {
            listener.endSelect(i, data.get(i).getName(), data.get(i).getCode());
        }
    }
}
