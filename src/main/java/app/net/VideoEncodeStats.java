/*
 * A mutable record of send-side figures for the local video stream. It mirrors VideoDecodeStats
 * without the user id and buffered fields, and is filled with one setter per metric.
 */
package app.net;

/**
 * Statistics of one local video stream being sent.
 */
public class VideoEncodeStats {
    private int width;
    private int height;
    private int bitRate;
    private int frameRate;
    private int jitter;
    private int packetLoss;
    private int delay;
    /**
     * A long, as on the decode side, so the count can pass the int range.
     */
    private long bytes;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }
}
