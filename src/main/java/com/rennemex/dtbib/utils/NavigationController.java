/*
 * Wraps the app's bases NavigationController, which tracks open screens, and adds two things on
 * top of it. The first is a jump that turns a DataMap into string extras. The second is popToRoot,
 * which finishes screens one by one until it reaches a root screen. All state lives in the wrapped
 * instance; this singleton only holds a reference to it.
 */
package com.rennemex.dtbib.utils;

import android.app.Activity;
import android.os.Bundle;

import com.rennemex.dtbib.core.BaseThemeActivity;

import java.util.Map;

/**
 * 另一版本的界面栈与跳转，交给程序的 bases.utils.NavigationController（它跟踪打开的界面）；
 * 这里加上带 DataMap 参数的跳转和回到根界面（isRoot() 为真的界面）。
 */
public class NavigationController {
    private static final NavigationController INSTANCE = new NavigationController();

    private final com.rennemex.dtbib.bases.utils.NavigationController stack =
            com.rennemex.dtbib.bases.utils.NavigationController.getInstance();

    public static NavigationController getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return com.rennemex.dtbib.bases.utils.NavigationController.getInstance().getCurrentActivity();
    }

    public void jumpTo(Class<?> cls) {
        stack.jumpTo(cls);
    }

    /** 参数的值都转成字符串 extra */
    public void jumpTo(Class<?> cls, DataMap<?> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, ?> e : data.entrySet()) {
                // Every value goes in as a string, so putDatas("id", 5) arrives as "5" and the
                // target must read it with getStringExtra. A null value stays a null extra.
                bundle.putString(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        stack.jumpTo(cls, bundle);
    }

    public void backWithTimes(int times) {
        stack.backWithTimes(times);
    }

    /** 结束根界面之上的所有界面 */
    public void popToRoot() {
        Activity current = getCurrentActivity();
        // Each pass finishes the current screen and then asks again for the current one. It stops
        // at a BaseThemeActivity whose isRoot() is true, or when no screen is left.
        while (current != null && !(current instanceof BaseThemeActivity && ((BaseThemeActivity) current).isRoot())) {
            current.finish();
            current = getCurrentActivity();
        }
    }
}
