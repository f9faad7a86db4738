/*
 * Debug-only shortcut that passes messages to LogUtil.d under the tag "ktbib".
 */
package com.rennemex.dtbib.bases.utils;

import com.rennemex.dtbib.bases.utils.log.LogUtil;

/**
 * 简短日志，统一使用标签 "ktbib"
 */
public class L {
    private static final String TAG = "ktbib";

    public static void d(String msg) {
        LogUtil.d(TAG, msg);
    }
}
