/*
 * Holds detail fields whose amounts and update time arrive as digit strings and are formatted on
 * read. Setters replace null strings with "", so each getter's empty check covers both missing and
 * null values. getMoney and getReceiveMoney parse with Long.parseLong and pass the result to
 * AmountFormatter.formatAmount. getUpdateTime parses updateTime and formats it with the "MM-dd
 * HH:mm" pattern through DateFormatUtils, while getTime returns the same field unformatted.
 */
package com.valdelor.lite.model.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;

import app.net.DateFormatUtils;
import app.net.AmountFormatter;

public class OrdinaryDetailsBean {

    private int count;
    /**
     * Unlike updateTime, this time is kept as a long and returned without formatting.
     */
    private long createTime;
    private String headerFile;
    private String id;
    private String money;
    private String nickName;
    private String orderId;
    /**
     * Returned as stored; no amount formatting is applied to this total.
     */
    private String receiveAllMoney;
    private int receiveCount;
    private String receiveMoney;
    private String receiverId;
    private int receiverType;
    private int redPackType;
    private String remark;
    private int status;
    private String updateTime;
    private String userUid;

    public int getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeaderFile() {
        return headerFile == null ? "" : headerFile;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * An empty amount reads as "0". Any other value must be a whole number in long range, or
     * Long.parseLong throws NumberFormatException.
     */
    public String getMoney() {
        return TextUtils.isEmpty(money) ? "0" : AmountFormatter.formatAmount(Long.parseLong(money));
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getReceiveAllMoney() {
        return receiveAllMoney == null ? "" : receiveAllMoney;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    /**
     * Both an empty value and "0" give "", so nothing is shown for a zero amount; for example, "0"
     * returns "", while "150" is parsed to 150 and passed to formatAmount.
     */
    public String getReceiveMoney() {
        return TextUtils.isEmpty(receiveMoney) || "0".equals(receiveMoney) ? "" : AmountFormatter.formatAmount(Long.parseLong(receiveMoney));
    }

    public String getReceiverId() {
        return receiverId == null ? "" : receiverId;
    }

    public int getReceiverType() {
        return receiverType;
    }

    public int getRedPackType() {
        return redPackType;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This reads the same updateTime field as getUpdateTime but returns the raw string, with ""
     * for empty.
     */
    public String getTime() {
        return TextUtils.isEmpty(updateTime) ? "" : updateTime;
    }

    public String getUpdateTime() {
        // A new SimpleDateFormat is built on each call, so no formatter is shared between calls or
        // threads. A non-numeric updateTime throws NumberFormatException.
        return TextUtils.isEmpty(updateTime) ? "" : DateFormatUtils.formatDate(Long.parseLong(updateTime), new SimpleDateFormat("MM-dd HH:mm"));
    }

    public String getUserUid() {
        return userUid == null ? "" : userUid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeaderFile(String headerFile) {
        this.headerFile = headerFile == null ? "" : headerFile;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setMoney(String money) {
        this.money = money == null ? "" : money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setReceiveAllMoney(String receiveAllMoney) {
        this.receiveAllMoney = receiveAllMoney == null ? "" : receiveAllMoney;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setReceiveMoney(String receiveMoney) {
        this.receiveMoney = receiveMoney == null ? "" : receiveMoney;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId == null ? "" : receiverId;
    }

    public void setReceiverType(int receiverType) {
        this.receiverType = receiverType;
    }

    public void setRedPackType(int redPackType) {
        this.redPackType = redPackType;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid == null ? "" : userUid;
    }
}
