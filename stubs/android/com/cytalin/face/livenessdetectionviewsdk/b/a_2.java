package com.cytalin.face.livenessdetectionviewsdk.b;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.a.a.d;
import com.cytalin.face.livenessdetectorsdk.a.a.f;
import com.cytalin.face.livenessdetectorsdk.detector.result.LivenessResult;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Stand-in for the liveness SDK's verification controller (not served by any registry). It can't see a face: it
 * takes every preview frame it is handed as a face held in the detection region, so a detection run to its end
 * passes. The phases follow the SDK's listener contract, each callback posted on the handler given here:
 * construction initialises (onInitializeSucc); a() prepares (0 = ready); b() runs the pre-start check
 * (onPrestartFrameDetected per frame, onPrestartSuccess after PRESTART_FRAMES); c() runs the blink action
 * (onActionChanged, then onFrameDetected per frame, onLivenessSuccess after ACTION_FRAMES with the packaged last
 * frame); d() releases, after which nothing more is reported. With the stand-in camera's 33 ms frames the check
 * takes about 1 s and the action about 2 s of the main looper's clock.
 */
public class a_2 implements Camera.PreviewCallback {
    public static final int PRESTART_FRAMES = 30;
    public static final int ACTION_FRAMES = 60;
    /** Action type reported to onActionChanged / onFrameDetected: blink. */
    public static final int ACTION_BLINK = 1;

    private static final int IDLE = 0, READY = 1, PRESTART = 2, PRESTART_DONE = 3, ACTION = 4, DONE = 5, RELEASED = 6;

    private final com.cytalin.face.livenessdetectionviewsdk.a.a_2 listener;
    private final Handler handler;
    private final int actionSeconds;
    private volatile int state = IDLE;
    private int frames;

    public a_2(Activity activity, d imageParameter, f config, com.cytalin.face.livenessdetectionviewsdk.a.a_2 listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        this.actionSeconds = config == null ? 10 : config.actionSeconds();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RELEASED) return;
                state = READY;
                a_2.this.listener.onInitializeSucc();
            }
        });
    }

    /** The detection region, as fractions of the preview; every stand-in frame has the face inside it. */
    public void a(float x, float y, float width, float height) {
    }

    /** Prepares a detection: 0 when ready, -1 before initialisation or after release. */
    public synchronized int a() {
        if (state == IDLE || state == RELEASED) return -1;
        frames = 0;
        return 0;
    }

    /** Starts the pre-start check. */
    public synchronized void b() {
        if (state == RELEASED) return;
        frames = 0;
        state = PRESTART;
    }

    /** Starts the action phase. */
    public synchronized void c() {
        if (state != PRESTART_DONE) return;
        frames = 0;
        state = ACTION;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onActionChanged(0, ACTION_BLINK, actionSeconds, actionSeconds);
            }
        });
    }

    /** Releases the controller. */
    public synchronized void d() {
        state = RELEASED;
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera camera) {
        if (state == PRESTART) {
            frames++;
            final int step = frames;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onPrestartFrameDetected(new com.cytalin.face.livenessdetectorsdk.b.a.a_2(), step, message(com.cytalin.face.livenessdetectorsdk.a.a.a_2.FACE_OK));
                }
            });
            if (frames >= PRESTART_FRAMES) {
                state = PRESTART_DONE;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPrestartSuccess(new LivenessResult(null));
                    }
                });
            }
        } else if (state == ACTION) {
            frames++;
            final int id = frames;
            final boolean done = frames >= ACTION_FRAMES;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFrameDetected(0, ACTION_BLINK, done ? 1 : 0, id, message(com.cytalin.face.livenessdetectorsdk.a.a.a_2.BLINK));
                }
            });
            if (done) {
                state = DONE;
                final LivenessResult result = new LivenessResult(pack(data));
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLivenessSuccess(result);
                    }
                });
            }
        }
    }

    /** The capture package: "CYLV", thumbnail width and height, then a 16x12 thumbnail of the frame's luminance. */
    private static byte[] pack(byte[] frame) {
        int w = com.cytalin.camerasdk.PhotoModule.PREVIEW_WIDTH, h = com.cytalin.camerasdk.PhotoModule.PREVIEW_HEIGHT;
        int tw = 16, th = 12;
        ByteBuffer out = ByteBuffer.allocate(8 + tw * th).put(new byte[] {'C', 'Y', 'L', 'V'}).putShort((short) tw).putShort((short) th);
        for (int y = 0; y < th; y++) {
            for (int x = 0; x < tw; x++) {
                out.put(frame[(y * h / th) * w + x * w / tw]);
            }
        }
        return out.array();
    }

    private static ArrayList<Integer> message(int code) {
        ArrayList<Integer> m = new ArrayList<Integer>();
        m.add(code);
        return m;
    }

    /** Reports on the listener's handler, unless released by then. */
    private void post(final Runnable report) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != RELEASED) report.run();
            }
        });
    }
}
