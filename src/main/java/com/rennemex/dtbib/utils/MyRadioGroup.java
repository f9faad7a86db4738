/*
 * A RadioGroup that flows its children left to right and wraps them onto new rows when the width
 * runs out. onMeasure and onLayout apply the same wrap rule, so the positions that onLayout
 * assigns match the rows that onMeasure counted.
 */
package com.rennemex.dtbib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup {
    private static final String TAG = "RadioGroupEx";

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Children must be measured first because the loop reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // wrap_content
        int width = 0;
        int height = 0;

        int cCount = getChildCount();
        int cWidth = 0;
        int cHeight = 0;
        MarginLayoutParams cParams = null;
        // 记录每一行的宽度与高度
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            cWidth = childView.getMeasuredWidth();
            cHeight = childView.getMeasuredHeight();
            // The cast works because RadioGroup layout params extend MarginLayoutParams.
            cParams = (MarginLayoutParams) childView.getLayoutParams();
            int cWidthSpace = cWidth + cParams.leftMargin + cParams.rightMargin;
            int cHeightSpace = cHeight + cParams.topMargin
                    + cParams.bottomMargin;

            // Wraps when the child would overflow the width inside the padding. Example, with
            // width 300, no padding, child widths 120/120/120 and heights 40/50/30: the first two
            // share a row (width 240, height 50), and the third wraps, giving width 240 and height
            // 80.
            if (lineWidth + cWidthSpace + getPaddingLeft() + getPaddingRight() > sizeWidth) {
                // 对比得到最大宽度
                width = Math.max(lineWidth, width);
                lineWidth = cWidthSpace;

                height += lineHeight; // 记录行高
                // 重新开启新行
                lineHeight = cHeightSpace;

                Log.v(TAG, "maxHeight:" + height + "---maxWidth:" + width);
            } else {
                // 否则累加
                lineWidth += cWidthSpace;
                lineHeight = Math.max(lineHeight, cHeightSpace);

            }

            // 当是最后一个时候
            if (i == cCount - 1) {

                height += lineHeight;
                width = Math.max(lineWidth, width);
            }
        }

        width = width + getPaddingLeft() + getPaddingRight();
        height = height + getPaddingTop() + getPaddingBottom();
        // EXACTLY specs take priority; otherwise the computed wrap size is used.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width),
                (modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width actually assigned rather than the measure spec, so rows break the
        // same way as in onMeasure when the two agree.
        int width = r - l;
        int cCount = getChildCount();
        int cLeft = getPaddingLeft();
        int cTop = getPaddingTop();
        int cWidth = 0;
        int cHeight = 0;
        int lineHeight = 0;
        MarginLayoutParams cParams;
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            cWidth = childView.getMeasuredWidth();
            cHeight = childView.getMeasuredHeight();
            cParams = (MarginLayoutParams) childView.getLayoutParams();

            // 如果已经需要换行
            if (cLeft + cParams.leftMargin + cWidth + cParams.rightMargin
                    + getPaddingRight() > width) {
                // 重置cLeft和cTop
                cLeft = getPaddingLeft();
                cTop += lineHeight;

                // 重置行高
                lineHeight = getChildAt(i).getMeasuredHeight()
                        + cParams.topMargin + cParams.bottomMargin;
            } else
                lineHeight = Math.max(
                        lineHeight,
                        childView.getMeasuredHeight() + cParams.topMargin
                                + cParams.bottomMargin);

            int cl = cLeft + cParams.leftMargin;
            int ct = cTop + cParams.topMargin;
            int cr = cl + cWidth;
            int cb = ct + cHeight;

            childView.layout(cl, ct, cr, cb);

            // Advances past the child and both its margins, so the next child starts after the
            // right margin.
            cLeft += cParams.leftMargin + cWidth + cParams.rightMargin;
        }
    }

}
