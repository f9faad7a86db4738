/*
 * Baidu location callback that saves each fix into APLike, ignoring null results and every result
 * type other than GPS or network.
 */
package com.rennemex.dtbib.bases.location.listener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.rennemex.dtbib.bases.APLike;

/**
 * 定位结果：定位成功时保存 "纬度|经度" 与所在城市到 APLike
 */
public class LocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        int type = location.getLocType();
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation) {
            return;
        }
        // Doubles use their default string form: latitude 31.2 and longitude 121.5 give
        // "31.2|121.5".
        APLike.setLocateData(location.getLatitude() + "|" + location.getLongitude());
        if (location.getCity() != null) {
            APLike.setAdress(location.getCity());
        }
    }
}
