/*
 * Single-argument logging shortcuts: each level forwards the message to LogUtil under the fixed
 * tag "ktbib", the same tag L uses.
 */
package com.rennemex.dtbib;

import com.rennemex.dtbib.bases.utils.log.LogUtil;

/**
 * 单参数日志（另一版本的调用形式），交给 LogUtil
 */
public class A {
    private static final String TAG = "ktbib";

    public static void d(String msg) {
        LogUtil.d(TAG, msg);
    }

    public static void i(String msg) {
        LogUtil.i(TAG, msg);
    }

    public static void w(String msg) {
        LogUtil.w(TAG, msg);
    }

    public static void e(String msg) {
        LogUtil.e(TAG, msg);
    }
}
