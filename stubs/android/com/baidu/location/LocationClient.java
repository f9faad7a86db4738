// Stand-in for Baidu location SDK's com.baidu.location.LocationClient (not served by a registry).
// There is no Baidu service: start() takes the platform LocationManager's last known fix
// (GPS first when the option allows it, then network) and hands it to the registered listeners
// on the main thread; with no fix or no permission the result is TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation result = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(result);
            }
            if (option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locateTask);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        int type = BDLocation.TypeCriteriaException;
        try {
            if (manager != null && option.isOpenGps()) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                type = BDLocation.TypeGpsLocation;
            }
            if (manager != null && fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            fix = null;
        }
        if (fix != null) {
            result.setLocType(type);
            // Coordinates are the platform's raw fix, not converted to the coordinate type set on
            // the option as the Baidu SDK does, and city, district and street stay null even when
            // an address is asked for.
            result.setLatitude(fix.getLatitude());
            result.setLongitude(fix.getLongitude());
        } else {
            result.setLocType(BDLocation.TypeCriteriaException);
        }
        return result;
    }
}
