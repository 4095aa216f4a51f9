/*
 * Carries a charge notice tied to a chat message: room, sender, receiver, message id, business
 * type and status. id starts at -1, so getId returns -1 until setId is called.
 */
package com.valdelor.lite.model.bean;

public class ChargeBean {
    /**
     * The room and user ids are returned as stored, without the null-to-"" mapping that other
     * beans here use.
     */
    private String roomId;
    private String receiveUserId;
    private int id = -1;//消息id
    private int bizType;//消息类型
    private int status;//充值状态
    private String sendUserId;//发送者id


    public int getBizType() {
        return bizType;
    }

    public int getId() {
        return id;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
}
