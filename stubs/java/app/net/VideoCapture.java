/*
 * Stand-in for the video engine's camera capture (the camera is a device, not rebuilt): the base of
 * the capture kinds VideoCaptureFactory makes; it keeps the native capture handle and the camera
 * it was given, and captures no frames.
 */
package app.net;

import android.hardware.Camera;

import com.huawei.videoengine.VideoCaptureDeviceInfo;

public abstract class VideoCapture {
    protected final long capHandle;
    protected final Camera camera;
    protected final VideoCaptureDeviceInfo.CaptureInfo info;

    protected VideoCapture(long capHandle, Camera camera, VideoCaptureDeviceInfo.CaptureInfo info) {
        this.capHandle = capHandle;
        this.camera = camera;
        this.info = info;
    }
}
