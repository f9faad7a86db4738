package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's entry point (crash reporting and remote upgrade service). The served SDK's
 * bytecode fails verification under Robolectric and its service can't be reached here, so init only logs.
 */
public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Log.i("Bugly", "stand-in: crash reporting not started for " + appId);
    }
}
