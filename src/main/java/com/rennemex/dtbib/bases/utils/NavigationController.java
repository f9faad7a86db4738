/*
 * Keeps its own activity list from lifecycle callbacks, ordered by last creation or resume, and
 * uses it to pick the current activity for navigation and back steps. The callbacks are hooked on
 * the first getInstance call after APLike.application is set. Every list access locks the list,
 * and readers get array copies.
 */
package com.rennemex.dtbib.bases.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rennemex.dtbib.bases.APLike;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面跳转与界面栈。通过 Application.ActivityLifecycleCallbacks 自己记录打开的界面，
 * 在 APLike.onCreate 中首次取得实例时注册。
 */
public class NavigationController {
    private static NavigationController instance;

    /**
     * The last element is the most recently created or resumed activity; entries are removed only
     * on destroy, so finishing activities can still be present.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Remembers which Application received the callbacks, so repeated getInstance calls do not
     * register them twice.
     */
    private Application registeredOn;

    private NavigationController() {
    }

    public static synchronized NavigationController getInstance() {
        if (instance == null) {
            instance = new NavigationController();
        }
        // register runs on every call and returns at once once it has registered.
        instance.register();
        return instance;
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
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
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
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });
    }

    private void moveToTop(Activity activity) {
        synchronized (activities) {
            // Remove then add keeps each activity once and moves it to the end: [A, B] becomes [B,
            // A] when A resumes.
            activities.remove(activity);
            activities.add(activity);
        }
    }

    /**
     * 记录中的所有界面（副本）
     */
    public Activity[] activities() {
        synchronized (activities) {
            return activities.toArray(new Activity[0]);
        }
    }

    /**
     * 栈顶未结束的界面，没有时为 null
     */
    public Activity getCurrentActivity() {
        synchronized (activities) {
            // Walks from newest to oldest and skips activities that are finishing but not yet
            // destroyed.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    public void jumpTo(Class<?> cls) {
        jumpTo(cls, null, false);
    }

    public void jumpTo(Class<?> cls, Bundle bundle) {
        jumpTo(cls, bundle, false);
    }

    /**
     * @param finishCurrent 跳转后结束当前界面
     */
    public void jumpTo(Class<?> cls, Bundle bundle, boolean finishCurrent) {
        Activity current = getCurrentActivity();
        // With no live activity the application context starts the Intent, which is why
        // FLAG_ACTIVITY_NEW_TASK is added below.
        Context from = current != null ? current : APLike.application;
        Intent intent = new Intent(from, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        // The current activity is finished only after the new one has been started from it.
        if (finishCurrent && current != null) {
            current.finish();
        }
    }

    /**
     * 依次结束栈顶的 times 个界面
     */
    public void backWithTimes(int times) {
        // Each pass re-reads the top, which now skips the one just finished. times <= 0 does
        // nothing, and the loop stops early when none are left: [A, B, C] with 2 finishes C, then
        // B.
        for (int i = 0; i < times; i++) {
            Activity current = getCurrentActivity();
            if (current == null) {
                return;
            }
            current.finish();
        }
    }
}
