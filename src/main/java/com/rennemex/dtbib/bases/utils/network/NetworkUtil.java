/*
 * Reports the active connection as a short lowercase label taken from ConnectivityManager's active
 * network info. Every branch returns a non-null string. A missing service, no active network or a
 * network that is not connected all give NETWORK_UNKNOWN.
 */
package com.rennemex.dtbib.bases.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络类型："wifi"、"2g"、"3g"、"4g"、"mobile"；无网络时为 "unknown"
 */
public class NetworkUtil {
    public static final String NETWORK_UNKNOWN = "unknown";

    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case is treated as having no network.
        if (cm == null) {
            return NETWORK_UNKNOWN;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting, or has dropped, counts as no network.
        if (info == null || !info.isConnected()) {
            return NETWORK_UNKNOWN;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile connections are grouped by radio subtype. LTE gives "4g", the GPRS, EDGE,
            // CDMA, 1xRTT and IDEN types give "2g", and the UMTS, HSPA and EVDO family gives "3g".
            // Any subtype not listed here falls through to "mobile".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                default:
                    return "mobile";
            }
        }
        // Other transports, such as Ethernet, return the system's type name in lower case, or
        // "other" when the type has no name.
        return info.getTypeName() == null ? "other" : info.getTypeName().toLowerCase();
    }
}
