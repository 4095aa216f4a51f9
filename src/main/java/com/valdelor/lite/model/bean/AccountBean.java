/*
 * Represents a bound account that also serves as a list element. It implements the adapter
 * library's MultiItemEntity so a multi-type list can ask each element for its item type, and
 * Serializable so it can be carried as one object. getItemType and getType both read the same type
 * field, so setType also changes how the element is classified in such a list. Every String getter
 * turns null into an empty string, which matters because four setters (backCode, channelType,
 * createTime, status) store null as given rather than normalizing it.
 */
package com.valdelor.lite.model.bean;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccountBean implements MultiItemEntity, Serializable {

    /**
     * The two constants are the int values 0 and 1 for type; a bean whose type was never set reads
     * as 0, the same as NORMAL.
     */
    public static final int NORMAL = 0;
    public static final int ADD_CCOUNT = 1;
    private String accountName;
    private String accountNo;
    private String backCode;
    private String bindCardAgrNo;
    private String channelId;
    private String channelName;
    private String channelStatus;
    private String channelType;
    private String createTime;
    private String id;
    private String mobileNo;
    private String remark;
    private String shortCardNo;
    private String status;
    /**
     * Stored as an int and returned unchanged by both getType and getItemType; there is no
     * separate item-type field.
     */
    private int type;
    private String userUid;

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public String getAccountNo() {
        return accountNo == null ? "" : accountNo;
    }

    public String getBackCode() {
        return backCode == null ? "" : backCode;
    }

    public String getBindCardAgrNo() {
        return bindCardAgrNo == null ? "" : bindCardAgrNo;
    }

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public String getChannelStatus() {
        return channelStatus == null ? "" : channelStatus;
    }

    public String getChannelType() {
        return channelType == null ? "" : channelType;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Required by MultiItemEntity; the returned value picks the element's view type in a
     * multi-type adapter, and it is always the same value getType returns.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getMobileNo() {
        return mobileNo == null ? "" : mobileNo;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getShortCardNo() {
        return shortCardNo == null ? "" : shortCardNo;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public int getType() {
        return type;
    }

    public String getUserUid() {
        return userUid == null ? "" : userUid;
    }

    public void setAccountName(String accountName) {
        this.accountName = (accountName == null ? "" : accountName);
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = (accountNo == null ? "" : accountNo);
    }

    /**
     * Unlike most setters here this one keeps null, so the field itself may hold null while
     * getBackCode still returns an empty string.
     */
    public void setBackCode(String backCode) {
        this.backCode = backCode;
    }

    public void setBindCardAgrNo(String bindCardAgrNo) {
        this.bindCardAgrNo = (bindCardAgrNo == null ? "" : bindCardAgrNo);
    }

    public void setChannelId(String channelId) {
        this.channelId = (channelId == null ? "" : channelId);
    }

    public void setChannelName(String channelName) {
        this.channelName = (channelName == null ? "" : channelName);
    }

    public void setChannelStatus(String channelStatus) {
        this.channelStatus = (channelStatus == null ? "" : channelStatus);
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = (mobileNo == null ? "" : mobileNo);
    }

    public void setRemark(String remark) {
        this.remark = (remark == null ? "" : remark);
    }

    public void setShortCardNo(String shortCardNo) {
        this.shortCardNo = (shortCardNo == null ? "" : shortCardNo);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserUid(String userUid) {
        this.userUid = (userUid == null ? "" : userUid);
    }
}
