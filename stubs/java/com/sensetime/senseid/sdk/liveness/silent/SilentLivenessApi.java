package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

/**
 * Stand-in for the SenseTime SenseID silent-liveness SDK (native face detector and licence, not
 * rebuilt). init answers onInitialized; the first camera frame handed in ends the detection: it
 * passes (OK, with the frame's crop as the picture and the crop as the face) unless a test called
 * setCheckPass(false), which ends it as not a live face. Callbacks come on the main thread.
 */
public class SilentLivenessApi {
    private static boolean checkPass = true;
    private static OnLivenessListener listener;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void setCheckPass(boolean pass) {
        checkPass = pass;
    }

    public static void init(Context context, String licensePath, String modelPath, OnLivenessListener livenessListener) {
        listener = livenessListener;
        main.post(livenessListener::onInitialized);
    }

    public static void setFaceDistanceRate(float min, float max) {
    }

    public static void inputData(byte[] frame, PixelFormat format, int cameraId, Rect cropRect, boolean mirror, int rotation) {
        final OnLivenessListener target = listener;
        if (target == null) {
            return;
        }
        listener = null;
        final Rect face = new Rect(cropRect);
        // the frame's luma bytes, row by row over the crop's size, as a grey picture
        int w = Math.max(1, face.width()), h = Math.max(1, face.height());
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int y = frame[i % frame.length] & 0xff;
            pixels[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        final byte[] image = out.toByteArray();
        main.post(() -> {
            target.onStatusUpdate(0, new FaceOcclusion(), 0);
            target.onDetectOver(checkPass ? ResultCode.OK : ResultCode.FAILED_NOT_LIVE, image,
                    Collections.singletonList(image), checkPass ? face : null);
        });
    }
}
