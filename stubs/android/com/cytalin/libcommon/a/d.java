package com.cytalin.libcommon.a;

import android.util.Log;

/**
 * Stand-in for the liveness SDK's common library logger (not served by any registry): a(tag, msg[, error]) is a
 * debug line, e(tag, msg) an error line, f(tag, msg) a warning line, all to the Android log.
 */
public class d {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void a(String tag, String msg, Throwable error) {
        Log.d(tag, msg, error);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
