/*
 * A settings object for one encoded camera stream in the HRTC engine. It holds the stream type,
 * the resolution, the target and minimum frame rate and bitrate, and a flag about resolution
 * adjustment. Every field has a getter and a setter. Anything left unset keeps Java's default of
 * zero, null or false, so callers fill each value they need.
 */
package app.net;

import com.huawei.rtc.utils.HRTCEnums;

/**
 * One video stream the local camera is encoded into: its stream type, size, frame rates and
 * bitrates, and whether the engine may lower its resolution.
 */
public class VideoEncodeConfig {
    /**
     * Null until setStreamType is called.
     */
    private HRTCEnums.HRTCStreamType streamType;
    private int width;
    private int height;
    private int frameRate;
    /**
     * This is the floor paired with frameRate. The setters do not check that it stays at or below
     * frameRate.
     */
    private int minFrameRate;
    private int bitrate;
    /**
     * This is the floor paired with bitrate. As with the frame rates, nothing here enforces the
     * order between the two.
     */
    private int minBitrate;
    /**
     * Defaults to false, so resolution adjustment stays allowed unless it is set explicitly.
     */
    private boolean disableAdjustRes;

    public HRTCEnums.HRTCStreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(HRTCEnums.HRTCStreamType streamType) {
        this.streamType = streamType;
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

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getMinFrameRate() {
        return minFrameRate;
    }

    public void setMinFrameRate(int minFrameRate) {
        this.minFrameRate = minFrameRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public boolean isDisableAdjustRes() {
        return disableAdjustRes;
    }

    public void setDisableAdjustRes(boolean disableAdjustRes) {
        this.disableAdjustRes = disableAdjustRes;
    }
}
