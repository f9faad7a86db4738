package com.rennemex.dtbib.bases;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * 界面栈管理：通过 Application.ActivityLifecycleCallbacks 记录打开的界面，用于整体退出
 */
public class AppManager2 {
    private static AppManager2 instance;

    private final Stack<Activity> activityStack = new Stack<>();
    private Application registeredOn;

    private AppManager2() {
    }

    public static synchronized AppManager2 getAppManager() {
        if (instance == null) {
            instance = new AppManager2();
        }
        instance.register();
        return instance;
    }

    public static AppManager2 getInstance() {
        return getAppManager();
    }

    private void register() {
        Application app = APLike.application;
        if (app == null || app == registeredOn) {
            return;
        }
        registeredOn = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activityStack) {
                    activityStack.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activityStack) {
                    activityStack.remove(activity);
                }
            }
        });
    }

    /**
     * 结束同一类的全部界面
     */
    void finishActivities(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有记录的界面
     */
    public void finishAll() {
        for (Activity activity : snapshot()) {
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

    private Activity[] snapshot() {
        synchronized (activityStack) {
            return activityStack.toArray(new Activity[0]);
        }
    }
}
