// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): checks the asked runtime permissions and
// answers at once from what the system holds (it asks the system for the missing ones; the caller hears
// the state as it is now), and opens the app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : permissions) {
            (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 1025);
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
        boolean never = true;
        for (String p : denied) {
            never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }
        callback.noPermission(denied, never);
    }

    public static void gotoPermissionSettings(Context context) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
