// Stand-in for the motion liveness SDK screen (com.rennemex.liveness.motion.MotionLivenessActivity), a
// device camera SDK. Without a camera it closes at once, cancelled, with the reason in REASON_KEYWORD.
package com.rennemex.liveness.motion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

public class MotionLivenessActivity extends Activity {
    public static final String RESULT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/liveness/";
    public static final String REASON_KEYWORD = "reason";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(REASON_KEYWORD, "无法打开相机"));
        finish();
    }
}
