/*
 * Runs a liveness check on the front camera and shows feedback for each frame. onCreate builds the
 * views first, then the camera (a PhotoModule plus a background HandlerThread), then the detection
 * parameters and mVerificationController. onResume registers that controller as the camera's
 * preview data callback on the camera thread's Handler. Results come back through the callbacks
 * this activity implements, and the frame callbacks update an FPS readout, a hint string and a
 * background animation. onStop tears all of it down, and onRestart rebuilds only the camera and
 * the controller, so the hint audio stays off after a stop.
 */
package com.cytalin.liveness.sample;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.camerasdk.PhotoModule;
import com.cytalin.camerasdk.utils.CameraUtil;
import com.cytalin.face.livenessdetectionviewsdk.a.a_2;
import com.cytalin.face.livenessdetectorsdk.a.a.d;
import com.cytalin.face.livenessdetectorsdk.detector.result.LivenessResult;
import com.cytalin.face.livenessdetectorsdk.a.a.f;
import com.cytalin.liveness.sample.utils.AudioModule;

import java.util.ArrayList;

import junit.framework.Assert;

/*
 * 活体检测页面
 */
public class LivenessDetectionMainActivity extends Activity implements a_2 {

    //LogTag
    public static final String TAG = "Live";

    // 图像的配置
    private d mImageProcessParameter;
    // 控制对象
    private com.cytalin.face.livenessdetectionviewsdk.b.a_2 mVerificationController;
    // 活体检测配置
    private f mLivenessDetectorConfig;

    // 相机的各个回调
    private Handler mCameraHandler;
    /**
     * Owns the thread whose Looper backs mCameraHandler. initCamera starts it and onStop quits and
     * joins it, so each initCamera creates a new one.
     */
    private HandlerThread mCameraHandlerThread;

    // 包名的缓存
    private String mPackageName;

    //view背景变量
    private AnimationDrawable mAnimationDrawable;
    /**
     * Its background must be an AnimationDrawable because initViews casts it. The frame callbacks
     * start the animation while the first frame message code is nonzero and stop it when the code
     * is zero.
     */
    private ImageView mCytalinBackgroundImageView;

    /**
     * img <br/>
     * for close Liveness detection.
     */
    private ImageButton mCloseImageBtn;

    /**
     * text <br/>
     * for show detect msg.
     */
    private TextView mCytalinDetectedHintText;

    /**
     * Updated at most about once per second with the number of frame callbacks counted since the
     * last update.
     */
    private TextView mFrameRateText;

    //  self define audio module
    private PhotoModule mPhotoModule;
    /**
     * Created in initViews and released in onStop or in onLivenessSuccess, whichever runs first;
     * the null checks in both places skip the second release.
     */
    private AudioModule mAudioModule;

    /**
     * Created at construction, so it posts to the main thread's looper. It is set to null once the
     * hint audio stops, which turns later stop attempts into no-ops.
     */
    private Handler mMusicHandler = new Handler();

    /**
     * Plays the step hint clip and then reposts itself, so the clip repeats every 6000 ms until
     * onStop or onLivenessSuccess calls removeCallbacks.
     */
    private Runnable mMusicTask = new Runnable() {
        @Override
        public void run() {
            mAudioModule.playAudio(LivenessDetectionMainActivity.this, "cytalin_step_hint_eyeclose");
            mMusicHandler.postDelayed(this, 6000);
        }
    };

    // 九宫格检测比例
    public static final float mXPercent = 0.15f;
    /**
     * Together with mXPercent these fractions go to mVerificationController.a. x 0.15 plus width
     * 0.70 ends at 0.85, and y 0.25 plus height 0.50 ends at 0.75, so the box is centred with 15%
     * margins left and right and 25% margins top and bottom.
     */
    public static final float mYPercent = 0.25f;
    public static final float mWidthPercent = 0.70f;
    public static final float mHeightPercent = 0.50f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.cytalin.libcommon.a.d.a(TAG, "[BEGIN] LivenessDetectionMainActivity::onCreate()");

        // SDK Context 初始化
        if (!com.cytalin.libcommon.a.f.b()) {
            com.cytalin.libcommon.a.f.a(getPackageName());
        }
        String packageName = com.cytalin.libcommon.a.f.a();
        com.cytalin.libcommon.a.f.a(packageName);

        // Debug
        increaseClassObjectCount();

        super.onCreate(savedInstanceState);

        // mPackageName must be set before initViews, because every layout, view and string in this
        // activity is resolved by name through getIdentifier against it.
        mPackageName = com.cytalin.libcommon.a.f.a();
        initViews();
        // initCamera finds the preview view in the content view that initViews sets, so it must
        // run after initViews. initControllers comes next so that the controller exists before
        // onResume attaches it.
        initCamera();
        initControllers();

        com.cytalin.libcommon.a.d.a(TAG, "[END] LivenessDetectionMainActivity::onCreate()");
    }

    @Override
    protected void onResume() {
        com.cytalin.libcommon.a.d.a(TAG, "[BEGIN] LivenessDetectionMainActivity::onResume()");
        super.onResume();
        // If no module exists, onLivenessFail is called with reason 5. The callback registration
        // below then throws NullPointerException, which the catch logs instead of crashing.
        if (mPhotoModule != null) {
            mPhotoModule.onResume();
        } else {
            onLivenessFail(5, null);
        }

        // 添加图片回调
        try{
            // Passes mCameraHandler, the handler of the background camera thread, together with
            // the controller that receives the preview data.
            mPhotoModule.setPreviewDataCallback(mVerificationController, mCameraHandler);
        } catch (NullPointerException e) {
            com.cytalin.libcommon.a.d.a(TAG, "PhotoModule set callback failed", e);
        }

        com.cytalin.libcommon.a.d.a(TAG, "[END] LivenessDetectionMainActivity::onResume()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop tore these down; rebuild them before onResume uses them.
        initCamera();
        initControllers();
    }

    @Override
    protected void onPause() {

        com.cytalin.libcommon.a.d.a(TAG, "[BEGIN] LivenessDetectionMainActivity::onPause()");
        super.onPause();
        // Only pauses the module; the full teardown is left to onStop.
        if (mPhotoModule != null) {
            mPhotoModule.onPause();
        }

        com.cytalin.libcommon.a.d.a(TAG, "[END] LivenessDetectionMainActivity::onPause()");
    }

    @Override
    protected void onStop() {

        com.cytalin.libcommon.a.d.a(TAG, "[BEGIN] LivenessDetectionMainActivity::onStop()");
        super.onStop();

        if (mPhotoModule != null) {
            mPhotoModule.onStop();
        }
        CameraUtil.sContext = null;
        // Teardown happens in onStop, not onDestroy. Returning to this activity without a new
        // onCreate goes through onRestart, which rebuilds the camera and controller.
        mPhotoModule = null;

        // Stops the repeating hint audio. onRestart does not recreate mMusicHandler, so the clip
        // does not play again on this instance.
        if (mMusicHandler != null) {
            mMusicHandler.removeCallbacks(mMusicTask);
            mMusicHandler = null;
        }
        if (mAudioModule != null) {
            mAudioModule.release();
            mAudioModule = null;
        }

        if (mCameraHandlerThread != null) {
            try {
                // quit stops the looper and join blocks until the thread ends, so no camera-thread
                // work is still running when the controller is torn down below.
                mCameraHandlerThread.quit();
                mCameraHandlerThread.join();
            } catch (InterruptedException e) {
                com.cytalin.libcommon.a.d.a(TAG, "Fail to join CameraHandlerThread", e);
            }
        }
        mCameraHandlerThread = null;

        // Released after its camera thread has stopped, then nulled so that initControllers on
        // restart builds a fresh controller.
        if (mVerificationController != null) {
            mVerificationController.d();
            mVerificationController = null;
        }

        com.cytalin.libcommon.a.d.a(TAG, "[END] LivenessDetectionMainActivity::onStop()");
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        com.cytalin.libcommon.a.d.a(TAG, "[BEGIN] initCamera");
        // Each front-facing camera writes its index into the intent extras, so with several front
        // cameras the highest index wins. If there is no front camera, neither extra is added.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int index = 0; index < numberOfCameras; ++index) {
            Camera.getCameraInfo(index, info);
            com.cytalin.libcommon.a.d.a(TAG, "camera id: " + index + ", facing: " + info.facing + ", expect facing: " + Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                getIntent().putExtra("android.intent.extras.CAMERA_FACING", index);
                getIntent().putExtra("target-preview-ratio", 1.77f);
            }
        }
        mPhotoModule = new PhotoModule();
        View view = findViewById(getResources().getIdentifier("cytalin_cameraPreviewView", "id", mPackageName));
        mPhotoModule.init(this, view);
        mPhotoModule.setPlaneMode(false, false);
        mPhotoModule.onStart();

        // Creates a new camera thread on every call, which pairs with onStop quitting the previous
        // one.
        mCameraHandlerThread = new HandlerThread("CameraHandlerThread");
        mCameraHandlerThread.start();
        mCameraHandler = new Handler(mCameraHandlerThread.getLooper());
        com.cytalin.libcommon.a.d.a(TAG, "[END] initCamera");
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getResources().getIdentifier("cytalin_activity_liveness_detection_main", "layout", mPackageName));

        mCytalinBackgroundImageView = (ImageView) findViewById(getResources().getIdentifier("cytalin_background_image","id", mPackageName));
        mAnimationDrawable = (AnimationDrawable) mCytalinBackgroundImageView.getBackground();

        mAudioModule = new AudioModule();
        // Starts the repeating hint audio; the first clip plays on the main looper's next pass.
        mMusicHandler.post(mMusicTask);
        mFrameRateText = (TextView) findViewById(getResources().getIdentifier("cytalin_frame_rate_text","id", mPackageName));
        mCytalinDetectedHintText = (TextView) findViewById(getResources().getIdentifier("cytalin_detected_hint_text", "id", mPackageName));
        mCytalinDetectedHintText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mCytalinDetectedHintText.getPaint().setFakeBoldText(true);

        mCloseImageBtn = (ImageButton) findViewById(getResources().getIdentifier("cytalin_close_image_button","id", mPackageName));
        mCloseImageBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish leads to onPause and onStop, where the camera, audio and controller are
                // released.
                finish();
            }
        });
    }

    /**
     * 设置活体检测和图像参数<br>
     */
    private void setDetectionParameter() throws Exception {
        // 初始化图像参数
        mImageProcessParameter = new d(false, 1, 0, 90);

        // 直接新对象操作
        mLivenessDetectorConfig = new f();
        mLivenessDetectorConfig.a(6);
        if (null != mLivenessDetectorConfig) {
            mLivenessDetectorConfig.a();
        }
    }

    /**
     * 初始化所有控制器<br>
     */
    private void initControllers() {

        // 参数设置
        try {
            // If parameter setup throws, the error is logged and the controller is still built
            // with whatever the fields hold: null on a first run, or the previous values after a
            // restart.
            setDetectionParameter();
        } catch (Exception e) {
            com.cytalin.libcommon.a.d.a(TAG, "初始化参数失败", e);
        }

        // OliveApp的控制器在此
        mVerificationController = new com.cytalin.face.livenessdetectionviewsdk.b.a_2(this, mImageProcessParameter, mLivenessDetectorConfig,
                this, new Handler(Looper.getMainLooper()));

        // 设置检测区域的位置和大小
        mVerificationController.a(mXPercent, mYPercent, mWidthPercent, mHeightPercent);
    }

    /**
     * 开始活体检测<br>
     */
    public void startVerification() {
        // 活体检测准备
        try {
            // Detection starts only when a() returns 0. Any other value leaves it unstarted, and
            // an exception is logged.
            if (mVerificationController.a() == 0) {
                // 活体检测开始
                mVerificationController.b();
            }
        } catch (Exception e) {
            com.cytalin.libcommon.a.d.a(TAG, "无法开始活体检测...", e);
        }
    }

    /**
     * Shared by both frame callbacks. mLastTimestamp starts at construction time, and mFrameRate
     * counts callbacks since the last display update.
     */
    private long mLastTimestamp = System.currentTimeMillis();
    private int mFrameRate = 0;

    /**
     * 动作变化的回调<br>
     */
    @Override
    public void onActionChanged(int index, int type, int left_time, int total_time) {

    }

    /**
     * 控制对象初始化成功的回调 <br>
     */
    @Override
    public void onInitializeSucc() {
    }

    @Override
    public void onInitializeFail(Throwable throwable) {
    }

    /**
     * 活体检测成功时停止提示音<br>
     */
    @Override
    public void onLivenessSuccess(LivenessResult livenessResult) {
        // Same audio shutdown as in onStop. Whichever runs first nulls the fields, so the other
        // skips it.
        if (mMusicHandler != null) {
            mMusicHandler.removeCallbacks(mMusicTask);
            mMusicHandler = null;
        }
        if (mAudioModule != null) {
            mAudioModule.release();
            mAudioModule = null;
        }
    }

    @Override
    public void onLivenessFail(int reason, LivenessResult livenessResult) {

    }

    /**
     * 当检测到一帧图片时的回调函数 <br>
     */
    @Override
    public void onFrameDetected(int index, int type, int result, int live_id, ArrayList<Integer> frameMessage) {

        com.cytalin.libcommon.a.d.a(TAG, "[BEGIN] onFrameDetected " + live_id);

        // Every callback increments the counter, and once more than 1000 ms have passed the count
        // is shown and reset. For example, 24 calls in a 1010 ms window display "FrameRate: 24
        // FPS". The hint and the animation are refreshed only in that same branch.
        mFrameRate++;
        long nowTimestamp = System.currentTimeMillis();
        if (nowTimestamp - mLastTimestamp > 1000) {
            mLastTimestamp = nowTimestamp;
            mFrameRateText.setText("FrameRate: " + mFrameRate + " FPS");
            mFrameRate = 0;
            // frameMessage must hold at least one element. Its first code is mapped to a string
            // resource name, and that resource must exist in mPackageName, or getString throws
            // Resources.NotFoundException.
            String description = com.cytalin.face.livenessdetectorsdk.a.a.a_2.a(frameMessage.get(0).intValue());
            mCytalinDetectedHintText.setText(getString(getResources().getIdentifier(description, "string", mPackageName)));
            // A nonzero code starts the background animation if it is idle, and code 0 stops it if
            // it is running.
            if (frameMessage.get(0).intValue() != 0) {
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
            } else {
                if (mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
            }
        }

        com.cytalin.libcommon.a.d.a(TAG, "[END] onFrameDetected");
    }

    @Override
    public void onPrestartFrameDetected(com.cytalin.face.livenessdetectorsdk.b.a.a_2 frameResult, int currentStep, ArrayList<Integer> frameMessage) {

        com.cytalin.libcommon.a.d.a(TAG, "[BEGIN] onPrestartFrameDetected");

        // Uses the same counters and the same once-per-second throttling as onFrameDetected, so
        // frames from both callbacks add up to one FPS figure.
        mFrameRate++;
        long nowTimestamp = System.currentTimeMillis();
        if (nowTimestamp - mLastTimestamp > 1000) {
            mLastTimestamp = nowTimestamp;
            mFrameRateText.setText("FrameRate: " + mFrameRate + " FPS");
            mFrameRate = 0;
            // Same mapping as in onFrameDetected: the first code selects both the hint string and
            // the animation state.
            String description = com.cytalin.face.livenessdetectorsdk.a.a.a_2.a(frameMessage.get(0).intValue());
            mCytalinDetectedHintText.setText(getString(getResources().getIdentifier(description, "string", mPackageName)));
            if (frameMessage.get(0).intValue() != 0) {
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
            } else {
                if (mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
            }
        }

        com.cytalin.libcommon.a.d.a(TAG, "[END] onPrestartFrameDetected");
    }

    @Override
    public void onPrestartSuccess(LivenessResult result) {
        com.cytalin.libcommon.a.d.e(TAG, "[BEGIN] onPrestartSuccess");
        // Calls c() on the controller once the prestart stage succeeds. onStop nulls
        // mVerificationController, so this callback needs the field still set.
        mVerificationController.c();
        com.cytalin.libcommon.a.d.e(TAG, "[END] onPrestartSuccess");
    }

    @Override
    public void onPrestartFail(int reason) {
        com.cytalin.libcommon.a.d.f(TAG, "[END] onPrestartFail");
    }

    /**
     * Counts instances that have been created but not yet finalized. increaseClassObjectCount and
     * finalize both change it under the class lock.
     */
    private static int classObjectCount = 0;

    private void increaseClassObjectCount() {
        synchronized (LivenessDetectionMainActivity.class) {
            classObjectCount++;
            com.cytalin.libcommon.a.d.a(TAG, "LivenessDetectionMainActivity classObjectCount onCreate: " + classObjectCount);
            // When the tenth live instance is created, a GC is requested and then the assertion
            // fails because 10 < 10 is false, so onCreate throws AssertionFailedError.
            if (classObjectCount == 10) {
                System.gc();
            }
            Assert.assertTrue(classObjectCount < 10);
        }
    }

    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable throwable) {
            com.cytalin.libcommon.a.d.a(TAG, "无法完成finalize...", throwable);
        }
        // Runs only when the instance is garbage collected, so the count drops after collection,
        // not when the activity is destroyed.
        synchronized (LivenessDetectionMainActivity.class) {
            --classObjectCount;
            com.cytalin.libcommon.a.d.a(TAG, "LivenessDetectionMainActivity classObjectCount finalize: " + classObjectCount);
        }
    }

}
