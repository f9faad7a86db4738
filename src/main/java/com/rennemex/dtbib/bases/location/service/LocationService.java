/*
 * Each instance owns one Baidu LocationClient, created in the constructor with the cached default
 * option. The class adds null-checked listener calls, option replacement, and start and stop calls
 * guarded by the client's started state.
 */
package com.rennemex.dtbib.bases.location.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装百度定位 LocationClient，全应用共用一个（APLike.locationService）
 */
public class LocationService {
    /**
     * Guards creation, start and stop; registerListener and setLocationOption do not take this
     * lock.
     */
    private final Object lock = new Object();
    private LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                // The default option is built on first use and cached in defaultOption, so later
                // getter calls return this same object.
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            // false tells the caller nothing was registered; there is no duplicate check here.
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        // A running client is stopped before the option changes and is not restarted, so the
        // caller must call start again.
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认参数：高精度、gcj02 坐标、单次定位、需要地址、允许 GPS
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // The same object is returned on every call, so a caller that edits it edits the shared
        // default.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("gcj02");
            defaultOption.setScanSpan(0);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    public void start() {
        synchronized (lock) {
            // Checking isStarted turns repeated start or stop calls into no-ops.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
