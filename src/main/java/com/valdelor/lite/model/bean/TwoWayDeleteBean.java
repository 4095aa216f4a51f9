package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep
public class TwoWayDeleteBean {

    private String delMsgId;//被删除的消息id
    private String delMsgTime; //双向删除消息时间
    private String delUserId; //请求删除操作的用户id
    private String friendUserUID; //请求删除操作的对方用户id
    private String groupId;//请求删除操作的群id

    public String getDelMsgId() {
        return delMsgId == null ? "" : delMsgId;
    }

    /**
     * A missing time reads as "0" instead of "", so a later numeric parse of it succeeds and
     * yields 0.
     */
    public String getDelMsgTime() {
        return delMsgTime == null ? "0" : delMsgTime;
    }

    public String getDelUserId() {
        return delUserId == null ? "" : delUserId;
    }

    public String getFriendUserUID() {
        return friendUserUID == null ? "" : friendUserUID;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public void setDelMsgId(String delMsgId) {
        this.delMsgId = delMsgId == null ? "" : delMsgId;
    }

    /**
     * The setter applies the same "0" default as the getter, so the stored field is never null
     * after a set.
     */
    public void setDelMsgTime(String delMsgTime) {
        this.delMsgTime = delMsgTime == null ? "0" : delMsgTime;
    }

    public void setDelUserId(String delUserId) {
        this.delUserId = delUserId == null ? "" : delUserId;
    }

    public void setFriendUserUID(String friendUserUID) {
        this.friendUserUID = friendUserUID == null ? "" : friendUserUID;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId == null ? "" : groupId;
    }
}
