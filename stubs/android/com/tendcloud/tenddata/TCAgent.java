// Stand-in for TalkingData's com.tendcloud.tenddata.TCAgent (analytics SDK, not served by a
// registry). Nothing is sent anywhere; events are written to the log when LOG_ON is set.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    private static final String TAG = "TCAgentStandIn";

    public static boolean LOG_ON = true;

    public static void init(Context context, String appId, String channelId) {
        if (LOG_ON) {
            Log.d(TAG, "init appId=" + appId + " channel=" + channelId);
        }
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (LOG_ON) {
            Log.d(TAG, "event " + eventId + " / " + label);
        }
    }
}
