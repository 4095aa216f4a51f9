/*
 * A mutable pair of a user id and a volume level, filled only through its two setters.
 */
package app.net;

/**
 * One user's volume in a volume report.
 */
public class UserVolumeInfo {
    private String userId;
    private int volume;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
