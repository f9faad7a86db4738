/*
 * Shows a toast centred on screen with a message and, optionally, one of two icons that flips
 * around its vertical axis. Each public showText overload maps its arguments onto showToast, which
 * builds a fresh BToast through initToast, sets the duration and icon, and then shows it. show and
 * cancel catch exceptions from the platform toast and only log them.
 */
package com.rennemex.dtbib.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.dtbib.R;

public class BToast extends Toast {

    /**
     * Set by initToast from the inflated layout; showToast reads it to choose or hide the icon.
     */
    private ImageView toast_img;

    private static final int TYPE_TRUE = 0;
    private static final int TYPE_FALSE = 1;
    /**
     * TYPE_HIDE hides the icon; TYPE_TRUE and TYPE_FALSE choose toast_y or toast_n as its
     * background.
     */
    private static final int TYPE_HIDE = -1;

    public BToast(Context context) {
        super(context);
    }

    public static void showText(Context context, CharSequence paramString) {
        showToast(context, paramString, 0, TYPE_HIDE);
    }

    public static void showText(Context context, CharSequence paramString, boolean paramBoolean) {
        int i = TYPE_HIDE;
        if (paramBoolean) {
            i = TYPE_TRUE;
        } else {
            i = TYPE_FALSE;
        }
        showToast(context, paramString, 0, i);
    }

    public static void showText(Context context, CharSequence paramString, int paramInt) {
        showToast(context, paramString, paramInt, TYPE_HIDE);
    }

    public static void showText(Context context, CharSequence paramString, int paramInt, boolean paramBoolean) {
        int i = TYPE_HIDE;
        if (paramBoolean) {
            i = TYPE_TRUE;
        } else {
            i = TYPE_FALSE;
        }
        showToast(context, paramString, paramInt, i);
    }

    private static void showToast(Context context, CharSequence paramString, int paramInt1, int paramInt2) {
        BToast toast = initToast(context, paramString);
        // Only a duration argument of exactly 1 gives LENGTH_LONG; 0, which the short overloads
        // pass, and any other value give LENGTH_SHORT.
        if (paramInt1 == 1) toast.setDuration(Toast.LENGTH_LONG);
        else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        ImageView localImageView = toast.toast_img;
        if (paramInt2 == TYPE_HIDE) {
            localImageView.setVisibility(View.GONE);
        } else {
            if (paramInt2 == TYPE_TRUE) {
                localImageView.setBackgroundResource(R.drawable.toast_y);
            } else {
                localImageView.setBackgroundResource(R.drawable.toast_n);
            }
            localImageView.setVisibility(View.VISIBLE);
            // Turns the icon from 0 to 180 degrees around the Y axis over 600 ms, starting just
            // before the toast is shown.
            ObjectAnimator
                    .ofFloat(localImageView, "rotationY", new float[]{0.0F, 180.0F})
                    .setDuration(600L)
                    .start();
        }
        toast.show();
    }

    private static BToast initToast(Context context, CharSequence paramString) {
        BToast toast = new BToast(context);
        try {
            // The view is inflated without a parent because the toast, not a layout, takes
            // ownership of it through setView.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.toast_layout, null);
            toast.toast_img = (ImageView) view.findViewById(R.id.toast_img);
            ((TextView) view.findViewById(R.id.toast_text)).setText(paramString);
            toast.setView(view);
            // Centred, with a vertical offset of 70 pixels.
            toast.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toast;
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
