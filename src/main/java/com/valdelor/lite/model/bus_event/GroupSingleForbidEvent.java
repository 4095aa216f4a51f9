/*
 * Bus event with plain accessors for a from and a to user (a uid and a nickname each), an
 * expireTime, an int status and a gid; no getter replaces null, so unset strings come back null
 * and numbers 0.
 */
package com.valdelor.lite.model.bus_event;

/*
 *  description：单人禁言
 *
 **/
public class GroupSingleForbidEvent {

    private String fromUid;
    private String fromNick;
    private String toUid;
    private String toNick;
    /**
     * Stored exactly as given; this class applies no unit, range or check to it.
     */
    private long expireTime;
    /**
     * No status constants are defined here, so sender and receiver must agree on its codes.
     */
    private int status;
    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getToNick() {
        return toNick;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
