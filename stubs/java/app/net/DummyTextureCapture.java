/*
 * Stand-in for the video engine's camera capture through a dummy texture (the camera is a device, not rebuilt):
 * keeps what VideoCaptureFactory hands it and captures no frames.
 */
package app.net;

import android.hardware.Camera;

import com.huawei.videoengine.VideoCaptureDeviceInfo;

public class DummyTextureCapture extends VideoCapture {
    public DummyTextureCapture(int width, long capHandle, Camera camera, VideoCaptureDeviceInfo.CaptureInfo info) {
        super(capHandle, camera, info);
    }
}
