package com.cytalin.face.livenessdetectorsdk.detector.result;

/**
 * Stand-in for the liveness SDK's detection result (not served by any registry): packageData is the packaged
 * capture that the face-compare service takes as its query image package.
 */
public class LivenessResult {
    public byte[] packageData;

    public LivenessResult(byte[] packageData) {
        this.packageData = packageData;
    }
}
