/*
 * A plain mutable holder handed to RtcEventListener.onLeaveRoom, filled through one setter per
 * figure; anything not set stays at zero.
 */
package app.net;

/**
 * How a left RTC room went: counts and total times (ms) of mild and severe video freezes, and the
 * time the user was active.
 */
public class RtcRoomInfo {
    /**
     * Each severity has its own count and its own total time. Nothing here ties them together, so
     * each setter must be called on its own.
     */
    private long mildlyFrozenCounts;
    private long severelyFrozenCounts;
    private long totalMildlyFrozenTime;
    private long totalSeverelyFrozenTime;
    private long totalActiveTime;

    public void setMildlyFrozenCounts(long mildlyFrozenCounts) {
        this.mildlyFrozenCounts = mildlyFrozenCounts;
    }

    public void setSeverelyFrozenCounts(long severelyFrozenCounts) {
        this.severelyFrozenCounts = severelyFrozenCounts;
    }

    public void setTotalMildlyFrozenTime(long totalMildlyFrozenTime) {
        this.totalMildlyFrozenTime = totalMildlyFrozenTime;
    }

    public void setTotalSeverelyFrozenTime(long totalSeverelyFrozenTime) {
        this.totalSeverelyFrozenTime = totalSeverelyFrozenTime;
    }

    public void setTotalActiveTime(long totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }
}
