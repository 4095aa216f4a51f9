/*
 * Holds one transfer's details. The money and the two times are stored as long values and returned
 * exactly as set, with no formatting or parsing here. The six string fields (header file, nick
 * name, order id, receiver id, receiver name, remark and sender uid) are normalized to "" in both
 * setter and getter. status is a plain int that is returned unchanged and never checked against
 * any range.
 */
package com.valdelor.lite.model.bean;

public class TransferDetailBean {

    /**
     * Primitive long fields read as 0 when never set, so 0 here can also mean the value is
     * missing.
     */
    private long createTime;
    private String headerFile;
    private long money;
    private String nickName;
    private String orderId;
    private String receiverId;
    private String receiverName;
    private String remark;
    private String senderUid;
    private int status;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getHeaderFile() {
        return headerFile == null ? "" : headerFile;
    }

    public long getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getReceiverId() {
        return receiverId == null ? "" : receiverId;
    }

    public String getReceiverName() {
        return receiverName == null ? "" : receiverName;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSenderUid() {
        return senderUid == null ? "" : senderUid;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeaderFile(String headerFile) {
        this.headerFile = headerFile == null ? "" : headerFile;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId == null ? "" : receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName == null ? "" : receiverName;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid == null ? "" : senderUid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
