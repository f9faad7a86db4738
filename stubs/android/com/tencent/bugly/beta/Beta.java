package com.tencent.bugly.beta;

import android.util.Log;

import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * Stand-in for Bugly's upgrade/hot-fix module: holds the switches the app sets; no patch is ever fetched.
 */
public class Beta {
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;

    public static void installTinker(ApplicationLike applicationLike) {
        Log.i("Beta", "stand-in: no patch service, nothing installed");
    }
}
