/*
 * Holds the id of another RTC room and the role taken in it, for joining or leaving a cross-room
 * connection.
 */
package app.net;

import com.huawei.rtc.models.HRTCUserInfo;

/**
 * Another RTC room to connect to or leave (cross-room connect): its id and the role taken there.
 */
public class OtherRoomInfo {
    private String roomId;
    /**
     * The role the local user takes in that room.
     */
    private HRTCUserInfo.HRTCRoleType role;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public HRTCUserInfo.HRTCRoleType getRole() {
        return role;
    }

    public void setRole(HRTCUserInfo.HRTCRoleType role) {
        this.role = role;
    }
}
