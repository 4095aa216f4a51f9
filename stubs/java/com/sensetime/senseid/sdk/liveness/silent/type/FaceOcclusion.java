package com.sensetime.senseid.sdk.liveness.silent.type;

/** Stand-in for the SenseTime silent-liveness SDK's occlusion report: 2 = that part is covered. */
public class FaceOcclusion {
    /**
     * No field here is ever set, so every getter gives 0 and no part ever reads as covered, unlike
     * the SDK, whose report carries the states it detects.
     */
    private int browOcclusionState;
    private int eyeOcclusionState;
    private int noseOcclusionState;
    private int mouthOcclusionState;

    public int getBrowOcclusionState() {
        return browOcclusionState;
    }

    public int getEyeOcclusionState() {
        return eyeOcclusionState;
    }

    public int getNoseOcclusionState() {
        return noseOcclusionState;
    }

    public int getMouthOcclusionState() {
        return mouthOcclusionState;
    }
}
