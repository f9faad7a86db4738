/*
 * Callbacks a liveness controller reports through: initialisation, the pre-start check, action
 * changes, per-frame results, and liveness success or failure.
 */
package com.cytalin.face.livenessdetectionviewsdk.a;

import com.cytalin.face.livenessdetectorsdk.detector.result.LivenessResult;

import java.util.ArrayList;

/** Stand-in for the liveness SDK's detection listener (not served by any registry): the controller's callbacks. */
public interface a_2 {
    void onActionChanged(int index, int type, int leftTime, int totalTime);

    void onInitializeSucc();

    void onInitializeFail(Throwable throwable);

    void onLivenessSuccess(LivenessResult result);

    void onLivenessFail(int reason, LivenessResult result);

    void onFrameDetected(int index, int type, int result, int liveId, ArrayList<Integer> frameMessage);

    void onPrestartFrameDetected(com.cytalin.face.livenessdetectorsdk.b.a.a_2 frameResult, int currentStep, ArrayList<Integer> frameMessage);

    void onPrestartSuccess(LivenessResult result);

    void onPrestartFail(int reason);
}
