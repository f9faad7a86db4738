// Stand-in for the motion liveness SDK screen (com.rennemex.liveness.motion.MotionLivenessActivity), a
// device camera SDK. It takes no real frames: it keeps one plain frame as RESULT_PATH + "0.jpg" and closes
// with RESULT_OK; where the frame can't be kept it closes cancelled, with the reason in REASON_KEYWORD.
package com.rennemex.liveness.motion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class MotionLivenessActivity extends Activity {
    public static final String RESULT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/liveness/";
    public static final String REASON_KEYWORD = "reason";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            File dir = new File(RESULT_PATH);
            dir.mkdirs();
            Bitmap frame = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "0.jpg"))) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent());
        } catch (Exception e) {
            setResult(RESULT_CANCELED, new Intent().putExtra(REASON_KEYWORD, "无法打开相机"));
        }
        finish();
    }
}
