/*
 * A mutable bean of four integer measures for one direction of a network test. Every field starts
 * at 0, so a measure that was never set reads as zero, not as missing.
 */
package app.net;

/**
 * One direction of a network test: bitrate, packet loss, jitter and delay.
 */
public class NetworkLinkStats {
    private int bitRate;
    private int packetLoss;
    private int jitter;
    private int delay;

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }

    public int getJitter() {
        return jitter;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
