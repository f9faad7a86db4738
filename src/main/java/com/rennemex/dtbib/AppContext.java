/*
 * Both fields copy APLike's values once, when this class initializes; if that runs too early they
 * stay null, and later changes in APLike never reach them.
 */
package com.rennemex.dtbib;

import android.content.Context;

import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.location.service.LocationService;

/**
 * 另一版本的应用上下文与通用定位，交给程序的 APLike（它的 application 与 locationService）。
 */
public class AppContext {
    public static Context INSTANCE = APLike.application;
    public static LocationService locationUtils = APLike.locationService;
}
