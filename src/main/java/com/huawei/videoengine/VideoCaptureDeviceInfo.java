/*
 * Describes the camera enumeration contract: look devices up by index or name, list their capture
 * formats, and build a VideoCapture, with CaptureInfo holding one device's details.
 */
package com.huawei.videoengine;

import app.net.CaptureFormat;
import app.net.VideoCapture;

public interface VideoCaptureDeviceInfo {

    public enum FrontFacingCameraType {
        None,
        GalaxyS,
        HTCEvo,
        Android23
    }

    VideoCapture createCapture(int id, long capHandle, int orientation, String deviceName);

    CaptureFormat[] getFormats(String deviceName);

    int getIndex(String deviceName);

    int getCount();

    String getName(int index);

    /**
     * Until they are assigned, facing is None, orientation is 0, and formats and name are null.
     */
    public class CaptureInfo {
        public FrontFacingCameraType facing = FrontFacingCameraType.None;
        public CaptureFormat[] formats;
        public int id;
        public String name;
        public int orientation = 0;
    }
}
