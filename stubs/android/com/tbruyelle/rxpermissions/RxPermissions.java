// Stand-in for RxPermissions 1.x (com.tbruyelle.rxpermissions): asks for runtime permissions and emits
// whether all of them are granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits before asking, so it gives false even if the user then grants; RxPermissions waits for
     * the answer.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (!all) {
                ActivityCompat.requestPermissions(activity, permissions, 0x7e);
            }
            return all;
        });
    }
}
