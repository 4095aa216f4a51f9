/*
 * Holds the details of one balance transaction and turns its stored string amounts and time into
 * display text on read. Each of the four money getters parses its field as a long, formats it with
 * AmountFormatter, and appends the unit text fetched through StringResourceEncryptor from the
 * LiteApplication instance, so reading those getters reaches into the application object. Setters
 * store empty strings for null, and the plain String getters return empty strings for null.
 */
package com.valdelor.lite.model.bean;

import android.text.TextUtils;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;

import app.net.StringResourceEncryptor;
import app.net.DateFormatUtils;
import app.net.AmountFormatter;

public class BalanceDetailBean {

    private String accountNo;
    /**
     * bizType is a plain int with no formatting and defaults to 0 when never set.
     */
    private int bizType;
    private String feeMoney;
    private String newBalance;
    private String orderId;
    private String orderMoney;
    private String payAccount;
    private String payType;
    private String realMoney;
    private String remark;
    private String tradeTime;
    private String userNickname;
    /**
     * withdrawType and payType are kept as raw strings; no method in this class interprets their
     * values.
     */
    private String withdrawType;

    public String getAccountNo() {
        return accountNo == null ? "" : accountNo;
    }

    public int getBizType() {
        return bizType;
    }

    public String getFeeMoney() {
        // An empty or unset value yields a bare "0" with no unit appended, while a stored "0" goes
        // through formatting and gets the unit, so the two cases display differently; non-numeric
        // text makes Long.parseLong throw NumberFormatException.
        return TextUtils.isEmpty(feeMoney) ? "0"
                : AmountFormatter.formatAmount(Long.parseLong(feeMoney)) + StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.unit);
    }

    public String getNewBalance() {
        return TextUtils.isEmpty(newBalance) ? "0"
                : AmountFormatter.formatAmount(Long.parseLong(newBalance)) + StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.unit);
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getOrderMoney() {
        return TextUtils.isEmpty(orderMoney) ? "0"
                : AmountFormatter.formatAmount(Long.parseLong(orderMoney)) + StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.unit);
    }

    public String getPayAccount() {
        return payAccount == null ? "" : payAccount;
    }

    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public String getRealMoney() {
        return TextUtils.isEmpty(realMoney) ? "0"
                : AmountFormatter.formatAmount(Long.parseLong(realMoney)) + StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.unit);
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getTradeTime() {
        // Parses tradeTime as a long and formats it with DateFormatUtils.formatTime; an empty
        // value gives an empty string, and non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(tradeTime) ? "" : DateFormatUtils.formatTime(Long.parseLong(tradeTime));
    }

    public String getUserNickname() {
        return userNickname == null ? "" : userNickname;
    }

    public String getWithdrawType() {
        return withdrawType == null ? "" : withdrawType;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = (accountNo == null ? "" : accountNo);
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setFeeMoney(String feeMoney) {
        this.feeMoney = feeMoney == null ? "" : feeMoney;
    }

    public void setNewBalance(String newBalance) {
        this.newBalance = newBalance == null ? "" : newBalance;
    }

    public void setOrderId(String orderId) {
        this.orderId = (orderId == null ? "" : orderId);
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = (orderMoney == null ? "" : orderMoney);
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = (payAccount == null ? "" : payAccount);
    }

    public void setPayType(String payType) {
        this.payType = (payType == null ? "" : payType);
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = (realMoney == null ? "" : realMoney);
    }

    public void setRemark(String remark) {
        this.remark = (remark == null ? "" : remark);
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = (tradeTime == null ? "" : tradeTime);
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname == null ? "" : userNickname;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = (withdrawType == null ? "" : withdrawType);
    }
}
