/*
 * Sets the status bar colour, and whether the status bar icons and text are dark, for an
 * activity's window.
 */
package com.rennemex.dtbib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏颜色与文字深浅。
 */
public class StatusBarUtil {

    /** darkText 为真时状态栏文字用深色；colorRes 为状态栏颜色资源 */
    public static void setStatusBarMode(Activity activity, boolean darkText, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop, so older systems keep the theme's
            // colour.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read first so that the other system UI flags are kept. Only
            // the light-status-bar bit is set or cleared.
            int flags = decor.getSystemUiVisibility();
            // The light-status-bar flag, available from Android M, draws the status bar icons
            // dark; clearing it returns them to light.
            flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
