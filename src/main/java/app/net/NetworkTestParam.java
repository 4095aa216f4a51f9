/*
 * A mutable bean of the settings handed to a network test. Every field starts at its Java default:
 * null for the strings, 0 for the numbers and false for the flags. Callers set each field before
 * handing the bean over.
 */
package app.net;

/**
 * What a network test before joining an RTC room uses: the user, room, signature and its time,
 * which directions to test and the bitrates expected.
 */
public class NetworkTestParam {
    private String userId;
    private String roomId;
    /**
     * The time the signature was made for, held as a long, unlike the int bitrates.
     */
    private long ctime;
    private String signature;
    /**
     * Both flags start false, so each direction to test has to be turned on explicitly.
     */
    private boolean uplinkTestEnabled;
    private boolean downlinkTestEnabled;
    /**
     * The expected bitrates start at 0 and are plain ints; their unit is the one the test that
     * reads them uses.
     */
    private int expectedUplinkBitrate;
    private int expectedDownlinkBitrate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isUplinkTestEnabled() {
        return uplinkTestEnabled;
    }

    public void setUplinkTestEnabled(boolean uplinkTestEnabled) {
        this.uplinkTestEnabled = uplinkTestEnabled;
    }

    public boolean isDownlinkTestEnabled() {
        return downlinkTestEnabled;
    }

    public void setDownlinkTestEnabled(boolean downlinkTestEnabled) {
        this.downlinkTestEnabled = downlinkTestEnabled;
    }

    public int getExpectedUplinkBitrate() {
        return expectedUplinkBitrate;
    }

    public void setExpectedUplinkBitrate(int expectedUplinkBitrate) {
        this.expectedUplinkBitrate = expectedUplinkBitrate;
    }

    public int getExpectedDownlinkBitrate() {
        return expectedDownlinkBitrate;
    }

    public void setExpectedDownlinkBitrate(int expectedDownlinkBitrate) {
        this.expectedDownlinkBitrate = expectedDownlinkBitrate;
    }
}
