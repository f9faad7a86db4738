// Stand-in for Baidu location SDK's com.baidu.location.BDAbstractLocationListener (not served by
// a registry): receives each location result.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
