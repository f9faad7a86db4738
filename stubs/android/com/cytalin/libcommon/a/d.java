package com.cytalin.libcommon.a;

import android.util.Log;

/**
 * Stand-in for the liveness SDK's common library logger (not served by any registry): e(tag, msg) goes to the
 * Android log.
 */
public class d {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
