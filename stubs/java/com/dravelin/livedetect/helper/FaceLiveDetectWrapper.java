package com.dravelin.livedetect.helper;

import android.content.Context;
import android.graphics.PointF;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;

/**
 * Stand-in for the livedetect SDK's wrapper of its native liveness engine (not rebuilt). Each
 * frame holds one face, which is live unless a test called setLive(false) (then a detection error).
 */
public class FaceLiveDetectWrapper {
    private static boolean live = true;
    private int[] methods;

    public static void setLive(boolean isLive) {
        live = isLive;
    }

    public static boolean isLive() {
        return live;
    }

    public static class DetectConfig {
        public int width;
        public int height;
        public int maxFrames;
        public int maxEyeDistance;
    }

    public static class DetectResult {
        public LiveDetect.DetectStatus status;
        public int faceCount;
    }

    public int init(Context context, DetectConfig config, int[] methods) {
        this.methods = methods;
        return 0;
    }

    public void setParameters(int[] parameters) {
    }

    public void setMethods(int[] methods) {
        this.methods = methods;
    }

    public void process(byte[] frame, DetectResult result, FaceDetect.FaceRect[] faceRects, PointF[] facePoints) {
        result.faceCount = 1;
        result.status = live ? LiveDetect.DetectStatus.IsLive : LiveDetect.DetectStatus.LiveDetectError;
    }
}
