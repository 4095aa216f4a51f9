package com.dravelin.facedetectv1small;

/** Stand-in for the livedetect SDK's native liveness detector: its per-frame statuses. */
public class LiveDetect {
    public enum DetectStatus {
        NoFace, NotSingleFace, IsLive, Bad3DStructure, BadColor, BadContinuity, FaceDetectError, BadMovementType, LiveDetectError
    }
}
