// Stand-in for the TR OCR camera screen (com.turui.android.activity.WCameraActivity). Without the
// vendor engine it can't scan: it closes at once with RESULT_CANCELED.
package com.turui.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

public class WCameraActivity extends Activity {
    public static Bitmap takeBitmap;
    public static Bitmap smallBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
