/*
 * Mutable record of one user's room session: user id, display name, token, entry time, room id,
 * role and an optional info string. Each setter stores its argument unchanged and each getter
 * returns the stored value. Nothing is validated, so null strings, empty ids and a zero start time
 * are kept exactly as passed.
 */
package com.huawei.rtc.models;

/**
 * 用户相关信息
 */
public class HRTCUserInfo {
    //用户的userId
    private String userId;

    //进入房间的nickName
    private String displayName;

    private String token;

    //进入房间的时间
    private long startTime;
    //房间号
    private String roomId;

    private HRTCRoleType role;

    private String optionalInfo;

    public String getOptionalInfo() {
        return optionalInfo;
    }

    /**
     * startTime is a primitive long, so it reads as 0 until set; this class fixes no unit or clock
     * for it.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRole(HRTCRoleType role) {
        this.role = role;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public HRTCRoleType getRole() {
        return role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Three roles in declaration order; a role field never set stays null rather than defaulting
     * to any of these.
     */
    public enum HRTCRoleType {
        HRTC_ROLE_TYPE_JOINER,
        HRTC_ROLE_TYPE_PUBLISER,
        HRTC_ROLE_TYPE_PLAYER,
    }
}
