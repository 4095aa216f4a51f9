/*
 * A plain holder for the receive-side audio figures of one remote user, filled field by field
 * through setters. Fields are 0 or null until set, and nothing here checks or converts the values.
 */
package app.net;

/**
 * Statistics of one remote user's audio stream being received.
 */
public class AudioDecodeStats {
    private String userId;
    private int sampleRate;
    private int channels;
    private int vel;
    private int bitRate;
    private int jitter;
    private int packetLoss;
    private int delay;
    /**
     * bytes is a long, so totals above the int maximum of 2147483647 still fit.
     */
    private long bytes;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setVel(int vel) {
        this.vel = vel;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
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
