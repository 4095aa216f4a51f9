/*
 * Chooses a concrete VideoCapture class from a CaptureType, passing the same width, handle, camera
 * and device info to each one, and separately builds a NullVideoCapture that holds only a handle.
 */
package com.huawei.videoengine.capture;

import android.hardware.Camera;

import com.huawei.videoengine.VideoCaptureDeviceInfo;

import app.net.DummyTextureCapture;
import app.net.NullVideoCapture;
import app.net.OrdinaryCapture;
import app.net.SurfaceTextureCapture;
import app.net.VideoCapture;

public class VideoCaptureFactory {

    public enum CaptureType {
        CAP_ORDINARY,
        CAP_DUMMY_TEXTURE,
        CAP_SURFACETEXTURE
    }

    /**
     * The three branches cover every CaptureType value, so only a null type reaches the final else
     * and returns null. Callers must check for that.
     */
    public static VideoCapture create(CaptureType type, int width, long capHandle, Camera camera, VideoCaptureDeviceInfo.CaptureInfo info) {
        VideoCapture cap;
        if (type == CaptureType.CAP_SURFACETEXTURE) {
            cap = new SurfaceTextureCapture(width, capHandle, camera, info);
        } else if (type == CaptureType.CAP_DUMMY_TEXTURE) {
            cap = new DummyTextureCapture(width, capHandle, camera, info);
        } else if (type == CaptureType.CAP_ORDINARY) {
            cap = new OrdinaryCapture(width, capHandle, camera, info);
        } else {
            cap = null;
        }
        return cap;
    }

    /**
     * Unlike create, this needs no Camera or CaptureInfo, only the native capture handle.
     */
    public static VideoCapture createNull(long capHandle) {
        return new NullVideoCapture(capHandle);
    }

}
