/*
 * Bus event with plain accessors for a long expireTime, an int status and four strings: fid, uid,
 * uNick and fNick; unset strings come back null.
 */
package com.valdelor.lite.model.bus_event;

public class SnapchatEvent {

    private long expireTime;
    private String fid;
    private int status;
    private String uid;
    private String uNick;
    private String fNick;


    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Accessor names follow the field names, giving getuNick and getfNick with a lowercase letter
     * after get; callers must use these exact names.
     */
    public String getuNick() {
        return uNick;
    }

    public void setuNick(String uNick) {
        this.uNick = uNick;
    }

    public String getfNick() {
        return fNick;
    }

    public void setfNick(String fNick) {
        this.fNick = fNick;
    }

}
