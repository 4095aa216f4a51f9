/*
 * Represents one balance-change record whose amounts and trade time arrive as strings and are
 * turned into display text on read. The money getters parse the stored string as a long and pass
 * it to AmountFormatter; the time getters parse tradeTime as a long and format it with a date
 * pattern, so one stored value yields two different views. Setters turn null into an empty string,
 * which the getters then treat as missing.
 */
package com.valdelor.lite.model.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;

import app.net.DateFormatUtils;
import app.net.AmountFormatter;

public class BalanceBean {

    private int bizType;
    private String createTime;
    private String id;
    private String money;
    private String newBalance;
    private String orderId;
    private String remark;
    private String sendNickname;
    private String sendUserUid;
    private String time;
    private String tradeTime;
    private String userUid;

    public int getBizType() {
        return bizType;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMoney() {
        // An empty or never-set value shows as "0"; any other text must be a whole number, because
        // Long.parseLong throws NumberFormatException for input such as "1.5" or " 12".
        return TextUtils.isEmpty(money) ? "0" : AmountFormatter.formatAmount(Long.parseLong(money));
    }

    public String getNewBalance() {
        return TextUtils.isEmpty(newBalance) ? "0" : AmountFormatter.formatAmount(Long.parseLong(newBalance));
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSendNickname() {
        return sendNickname == null ? "" : sendNickname;
    }

    public String getSendUserUid() {
        return sendUserUid == null ? "" : sendUserUid;
    }

    public String getTime() {
        // Builds its result from tradeTime with a year-and-month pattern, so two records from the
        // same month give equal strings; an empty tradeTime yields an empty string.
        return TextUtils.isEmpty(tradeTime) ? "" : DateFormatUtils.formatDate(Long.parseLong(tradeTime), new SimpleDateFormat("yyyy年MM月"));
    }

    public String getTradeTime() {
        // Uses the same source value as getTime but formats it as month-day and hour:minute; a new
        // SimpleDateFormat is created on each call, so no formatter instance is shared between
        // threads.
        return TextUtils.isEmpty(tradeTime) ? "" : DateFormatUtils.formatDate(Long.parseLong(tradeTime), new SimpleDateFormat("MM-dd HH:mm"));
    }

    public String getUserUid() {
        return userUid == null ? "" : userUid;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = (createTime == null ? "" : createTime);
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public void setMoney(String money) {
        this.money = money == null ? "" : money;
    }

    public void setNewBalance(String newBalance) {
        this.newBalance = newBalance == null ? "" : newBalance;
    }

    public void setOrderId(String orderId) {
        this.orderId = (orderId == null ? "" : orderId);
    }

    public void setRemark(String remark) {
        this.remark = (remark == null ? "" : remark);
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = (sendNickname == null ? "" : sendNickname);
    }

    public void setSendUserUid(String sendUserUid) {
        this.sendUserUid = (sendUserUid == null ? "" : sendUserUid);
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime == null ? "" : tradeTime;
    }

    public void setUserUid(String userUid) {
        this.userUid = (userUid == null ? "" : userUid);
    }
}
