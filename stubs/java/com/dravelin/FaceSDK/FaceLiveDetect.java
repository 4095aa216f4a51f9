package com.dravelin.FaceSDK;

import com.dravelin.livedetect.helper.FaceLiveDetectWrapper;

/**
 * Stand-in for the livedetect SDK's native liveness engine (JNI, not rebuilt). A frame with data in
 * it holds one face; slot 2 answers 1 for a live face, -1 when the engine is told the face is not
 * live (FaceLiveDetectWrapper.setLive), 0 for an empty frame.
 */
public class FaceLiveDetect {
    public static void jniLiveDetectProcess(byte[] frame, int[] result) {
        if (frame == null || frame.length == 0) {
            result[2] = 0;
            return;
        }
        result[1] = 1;
        result[2] = FaceLiveDetectWrapper.isLive() ? 1 : -1;
    }
}
