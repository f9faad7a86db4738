/*
 * Static activity-state checks; isLoginRequired answers false for any activity passed.
 */
package com.rennemex.dtbib.bases.ui.activity;

import android.app.Activity;
import android.os.Build;

/**
 * Activity 状态工具
 */
public class ActivityHelper {

    /**
     * 默认界面不要求登录；需要登录的界面自己覆盖 isLoginRequired()
     */
    public static boolean isLoginRequired(Activity activity) {
        return false;
    }

    /**
     * 界面未结束、未销毁
     */
    public static boolean isAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Before API 17 isDestroyed does not exist, so there an activity that is not finishing
        // counts as alive.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
