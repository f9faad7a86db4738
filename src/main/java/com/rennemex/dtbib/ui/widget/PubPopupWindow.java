/*
 * Base for full-width popups shown at the bottom of the activity window, with a white background.
 * Subclasses supply only the content view.
 */
package com.rennemex.dtbib.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从屏幕底部弹出的整宽弹层，内容由子类的 generateCustomView 生成（构造时调用）。
 */
public abstract class PubPopupWindow extends PopupWindow {
    private final Activity activity;

    public PubPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // generateCustomView runs inside this superclass constructor, before the subclass's own
        // fields are initialised. It must therefore build the view from the context argument
        // alone.
        setContentView(generateCustomView(activity));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    protected abstract View generateCustomView(Context context);

    public void showBottom() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
