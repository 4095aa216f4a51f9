/*
 * Holds one receive record whose createTime and money arrive as digit strings. Setters store ""
 * for null, so the getters only need an isEmpty check. getCreateTime turns the time into "MM-dd
 * HH:mm" text through DateFormatUtils, getMoney gives formatted amount text, and getMyMoney gives
 * the same amount as a raw long for arithmetic.
 */
package com.valdelor.lite.model.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;

import app.net.DateFormatUtils;
import app.net.AmountFormatter;

public class ReceiveBean {

    private String createTime;
    private String headerFile;
    private String id;
    private int isBest;
    private String money;
    private String nickName;
    private String orderId;
    private int received;
    private String redPackId;
    private String userUid;

    /**
     * A non-numeric createTime makes Long.parseLong throw NumberFormatException; an empty one
     * returns "".
     */
    public String getCreateTime() {
        return TextUtils.isEmpty(createTime) ? "" : DateFormatUtils.formatDate(Long.parseLong(createTime), new SimpleDateFormat("MM-dd HH:mm"));
    }

    public String getHeaderFile() {
        return headerFile == null ? "" : headerFile;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsBest() {
        return isBest;
    }

    /**
     * For money "" this returns the text "0". For "250" it passes 250 to formatAmount.
     */
    public String getMoney() {
        return TextUtils.isEmpty(money) ? "0" : AmountFormatter.formatAmount(Long.parseLong(money));
    }

    /**
     * Shares the empty rule with getMoney but returns a number: "" gives 0 and "250" gives 250,
     * with no formatting applied.
     */
    public long getMyMoney() {
        return TextUtils.isEmpty(money) ? 0 : Long.parseLong(money);
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public int getReceived() {
        return received;
    }

    public String getRedPackId() {
        return redPackId == null ? "" : redPackId;
    }

    public String getUserUid() {
        return userUid == null ? "" : userUid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setHeaderFile(String headerFile) {
        this.headerFile = headerFile == null ? "" : headerFile;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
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

    public void setReceived(int received) {
        this.received = received;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId == null ? "" : redPackId;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid == null ? "" : userUid;
    }
}
