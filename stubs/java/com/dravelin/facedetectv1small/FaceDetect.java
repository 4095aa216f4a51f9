package com.dravelin.facedetectv1small;

import android.graphics.Rect;

/**
 * Stand-in for the livedetect SDK's native face detector (JNI, not rebuilt). rgbToYuv computes the
 * luma plane for real; a frame is taken to hold one face, in the middle half of the searched area,
 * with its eyes found at full score.
 */
public class FaceDetect {

    public static class FaceRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class FaceEyesInfo {
        public int score;
    }

    public void init() {
    }

    /** RGBA bytes (4 a pixel) to the Y plane (1 a pixel). */
    public void rgbToYuv(byte[] rgba, byte[] yuv, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int r = rgba[i * 4] & 0xff, g = rgba[i * 4 + 1] & 0xff, b = rgba[i * 4 + 2] & 0xff;
            yuv[i] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
        }
    }

    public void detectFaces(int rotateMode, byte[] data, int width, int height, Rect area, int minWndSize,
                            int stride, FaceRect[] faces, int[] faceNum) {
        faceNum[0] = 1;
        faces[0].left = area.left + area.width() / 4;
        faces[0].top = area.top + area.height() / 4;
        faces[0].right = area.right - area.width() / 4;
        faces[0].bottom = area.bottom - area.height() / 4;
    }

    public void detectEyes(byte[] data, int[] faceRoom, FaceEyesInfo info, int width, int height) {
        info.score = 100;
    }
}
