package com.cytalin.camerasdk;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cytalin.camerasdk.utils.CameraUtil;

/**
 * Stand-in for the liveness SDK's camera module (com.cytalin.camerasdk.PhotoModule; no registry serves the SDK).
 * There is no camera here: while the preview runs (onResume to onPause) it hands a blank NV21 preview frame of
 * PREVIEW_WIDTH x PREVIEW_HEIGHT to the preview-data callback every FRAME_MS of the main looper's clock, on the
 * handler given with the callback, as the SDK hands on the camera's frames.
 */
public class PhotoModule {
    public static final int PREVIEW_WIDTH = 320;
    public static final int PREVIEW_HEIGHT = 240;
    public static final long FRAME_MS = 33;

    private final Handler clock = new Handler(Looper.getMainLooper());
    private Camera.PreviewCallback callback;
    private Handler callbackHandler;
    private boolean previewing;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!previewing) return;
            final Camera.PreviewCallback cb = callback;
            Handler h = callbackHandler;
            if (cb != null && h != null) {
                final byte[] frame = new byte[PREVIEW_WIDTH * PREVIEW_HEIGHT * 3 / 2];
                java.util.Arrays.fill(frame, (byte) 0x80);
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onPreviewFrame(frame, null);
                    }
                });
            }
            clock.postDelayed(this, FRAME_MS);
        }
    };

    public void init(Activity activity, View preview) {
        CameraUtil.sContext = activity;
    }

    /** Camera orientation settings; the blank frames have none. */
    public void setPlaneMode(boolean planeMode, boolean mirror) {
    }

    public void onStart() {
    }

    public void onResume() {
        if (!previewing) {
            previewing = true;
            clock.postDelayed(nextFrame, FRAME_MS);
        }
    }

    public void onPause() {
        previewing = false;
        clock.removeCallbacks(nextFrame);
    }

    public void onStop() {
        onPause();
        callback = null;
        callbackHandler = null;
    }

    /** Frames go to callback on handler from now on. */
    public void setPreviewDataCallback(Camera.PreviewCallback callback, Handler handler) {
        this.callback = callback;
        this.callbackHandler = handler;
    }
}
