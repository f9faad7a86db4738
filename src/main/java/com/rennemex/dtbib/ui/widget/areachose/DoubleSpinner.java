/*
 * A `LinearLayout` that, after being inflated from XML, inflates a two-picker layout into itself
 * and exposes both `ScrollerObjectPicker` views. Callers pair them as parent and sub levels.
 */
package com.rennemex.dtbib.ui.widget.areachose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.rennemex.dtbib.R;

/***
 * 省市级联选择view
 */
public class DoubleSpinner extends LinearLayout {
    private ScrollerObjectPicker mParentPicker, mSubPicker;

    public DoubleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleSpinner(Context context) {
        super(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only for XML inflation. A `DoubleSpinner` built with `new` never gets its
        // pickers, and both getters return null.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_object_picker2, this);
        mParentPicker = findViewById(R.id.object_picker);
        mSubPicker = findViewById(R.id.sub_object_picker);
    }

    public ScrollerObjectPicker getParentPicker(){
       return mParentPicker;
    }

    public ScrollerObjectPicker getSubPicker(){
       return mSubPicker;
    }


}
