package com.cytalin.camerasdk.utils;

import android.content.Context;

/** Stand-in for the liveness SDK's camera helper (not served by any registry): the context the camera module runs in. */
public class CameraUtil {
    public static Context sContext;
}
