/*
 * Static, shared fields; both stay null until assigned, and each assignment replaces the last.
 */
package app.net;

import android.graphics.Rect;

/**
 * 静默活体检测通过时的最后一帧人脸图片与人脸框
 */
public class FaceCapture {
    public static byte[] lastImage;
    public static Rect lastFaceRect;
}
