/*
 * One row of red-packet statistics. Time and amount are stored as longs, but getCreateTime and
 * getMoney return formatted strings, so values cannot be copied through the accessors. Text
 * getters and setters map null to "".
 */
package com.valdelor.lite.model.bean;

import java.text.SimpleDateFormat;

import app.net.AmountFormatter;
import app.net.DateFormatUtils;

public class ItemRedEnvelopStatisticalBean {
    private long createTime;//时间
    private long money;//金额
    private String nickName;//昵称
    private String orderId;
    private int receiveCount;//领取人数
    private int redPackType;
    private int sendCount;//发送人数
    private int status;
    private String userUid;

    public String getCreateTime() {
        // A createTime of 0 yields "". Any other value is formatted as month-day by a new
        // SimpleDateFormat built on each call with the default locale, so no formatter instance is
        // shared between threads.
        return createTime == 0 ? "" : DateFormatUtils.formatDate(createTime, new SimpleDateFormat("MM-dd"));
    }

    public String getMoney() {
        // Passes the raw long to AmountFormatter.formatAmount unchanged; any scaling is left to
        // that method.
        return AmountFormatter.formatAmount(money);
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public int getRedPackType() {
        return redPackType;
    }

    public int getSendCount() {
        return sendCount;
    }

    public int getStatus() {
        return status;
    }

    public String getUserUid() {
        return userUid == null ? "" : userUid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setRedPackType(int redPackType) {
        this.redPackType = redPackType;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid == null ? "" : userUid;
    }
}
