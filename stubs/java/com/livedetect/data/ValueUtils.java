package com.livedetect.data;

/** Stand-in for the livedetect SDK's detection settings: frame counts and movement scales. */
public class ValueUtils {
    public static int getProcessMaxFrames() {
        return 30;
    }

    public static int getMaxEyeDis() {
        return 200;
    }

    public static int getCurProcessMaxNum() {
        return 3;
    }

    public static int getFrameScale() {
        return 1;
    }

    public static int getActiveMovementScale() {
        return 5;
    }

    public static int getUnActiveMovementScale() {
        return 5;
    }

    public static int getNoFaceNum() {
        return 10;
    }

    public static boolean isNoFaceInterrupted() {
        return true;
    }

    public static int getMultiFaceNum() {
        return 10;
    }

    public static boolean isMultiFaceInterrupted() {
        return true;
    }

    public static int getThresholdFacesNum() {
        return 3;
    }
}
