package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.util.List;

/**
 * Stand-in for the SenseTime SenseID silent-liveness SDK's result callbacks.
 */
public interface OnLivenessListener {
    void onInitialized();

    void onError(ResultCode resultCode);

    void onStatusUpdate(int detectionStatus, FaceOcclusion faceOcclusion, int observationStatus);

    void onDetectOver(ResultCode resultCode, byte[] lastImage, List<byte[]> media, Rect faceRect);
}
