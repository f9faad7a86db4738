// Stand-in for fingerprint.core.FingerprintHelper (an unpublished fingerprint helper library):
// hands on to Android's FingerprintManager.
package fingerprint.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class FingerprintHelper {
    private final Context context;

    private FingerprintHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FingerprintHelper getInstance(Context context) {
        return new FingerprintHelper(context);
    }

    /**
     * true when the device has fingerprint hardware and at least one fingerprint is enrolled
     */
    @SuppressLint("MissingPermission")
    public boolean isFingerprintAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
