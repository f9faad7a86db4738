/*
 * Lazy singleton, created under the class lock, that finishes activities from a snapshot of
 * NavigationController's list; getInstance is a second name for getAppManager.
 */
package com.rennemex.dtbib.bases;

import android.app.Activity;

import com.rennemex.dtbib.bases.utils.NavigationController;

/**
 * 整体退出：结束 NavigationController 记录的界面
 */
public class AppManager2 {
    private static AppManager2 instance;

    private AppManager2() {
    }

    public static synchronized AppManager2 getAppManager() {
        if (instance == null) {
            instance = new AppManager2();
        }
        return instance;
    }

    public static AppManager2 getInstance() {
        return getAppManager();
    }

    /**
     * 结束某一类的所有界面
     */
    void finishActivities(Class<?> cls) {
        // activities() returns an array copy, so activities destroyed during the loop cannot
        // disturb it; the check matches the exact class, so subclasses are left open.
        for (Activity activity : NavigationController.getInstance().activities()) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有记录的界面
     */
    public void finishAll() {
        for (Activity activity : NavigationController.getInstance().activities()) {
            // Activities already finishing are skipped, so finish is not called on them a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有界面
     */
    public void AppExit() {
        finishAll();
    }
}
