/*
 * A mutable holder for one frame: its pixel format from HRTCEnums, its raw bytes, its width and
 * its height, all set by the caller before the frame is handed on.
 */
package app.net;

import com.huawei.rtc.utils.HRTCEnums;

/**
 * A video frame the app captures itself and pushes to the RTC engine.
 */
public class ExternalVideoFrame {
    private HRTCEnums.HRTCVideoFrameFormat format;
    private byte[] data;
    private int width;
    private int height;

    public HRTCEnums.HRTCVideoFrameFormat getFormat() {
        return format;
    }

    public void setFormat(HRTCEnums.HRTCVideoFrameFormat format) {
        this.format = format;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        // Keeps the caller's array, not a copy, so changing that array afterwards changes this
        // frame's data.
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
