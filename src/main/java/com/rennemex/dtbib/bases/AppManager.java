/*
 * Lazy singleton that takes a Context, ignores anything that is not an Activity, and has
 * AppManager2 finish every recorded activity of exactly the same class.
 */
package com.rennemex.dtbib.bases;

import android.app.Activity;
import android.content.Context;

/**
 * 按界面结束：结束与给定界面同一类的所有界面（界面栈由 NavigationController 记录）
 */
public class AppManager {
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void finishActivities(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        AppManager2.getAppManager().finishActivities(activity.getClass());
        // The given activity is finished here as well, so it closes even if NavigationController
        // never recorded it.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
