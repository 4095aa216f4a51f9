/*
 * Holds one bank card record and also serves as a list element. The item type is set by the only
 * constructor, can be changed later, and is reported to a multi-type adapter through
 * MultiItemEntity's getItemType. @Keep keeps the class and its members from being removed or
 * renamed by code shrinking. String getters and setters both map null to an empty string, while
 * the int and long fields default to zero.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class BankCardBean implements MultiItemEntity, Serializable {

    private String bankCode;
    private String bankName;
    private String bindCardAgrNo;
    private String cardAvailableDate;
    private String cardNo;
    private int cardType;
    /**
     * createTime is a raw long, and no method in this class converts it for display.
     */
    private long createTime;
    /**
     * cvv2, idCode and cardNo are held as plain strings; none of the fields is marked transient,
     * so all of them take part in Java serialization.
     */
    private String cvv2;
    private String holderName;
    private String id;
    private String idCode;
    private int idType;
    private String merOrderId;
    private String merUserId;
    private String merUserIp;
    private String mobileNo;
    private String orderId;
    private String shortCardNo;
    private int status;
    /**
     * userUid is an int, unlike the String ids elsewhere in this class, so values that do not fit
     * in an int cannot be stored.
     */
    private int userUid;
    /**
     * itemType is separate from cardType and status; its only reader is getItemType.
     */
    private int itemType;

    /**
     * The only constructor takes the item type, so every instance created in code starts with an
     * explicit one; there is no no-argument constructor.
     */
    public BankCardBean(int itemType) {
        this.itemType = itemType;
    }

    public String getBankCode() {
        return bankCode == null ? "" : bankCode;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getBindCardAgrNo() {
        // The test is written the other way round from the other getters, but the result is the
        // same: null gives an empty string.
        return bindCardAgrNo != null ? bindCardAgrNo : "";
    }

    public String getCardAvailableDate() {
        return cardAvailableDate == null ? "" : cardAvailableDate;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCvv2() {
        return cvv2 == null ? "" : cvv2;
    }

    public String getHolderName() {
        return holderName == null ? "" : holderName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIdCode() {
        return idCode == null ? "" : idCode;
    }

    public int getIdType() {
        return idType;
    }

    /**
     * Returns the value set by the constructor or by setItemType, which a multi-type adapter uses
     * to choose the element's view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMerOrderId() {
        return merOrderId == null ? "" : merOrderId;
    }

    public String getMerUserId() {
        return merUserId == null ? "" : merUserId;
    }

    public String getMerUserIp() {
        return merUserIp == null ? "" : merUserIp;
    }

    public String getMobileNo() {
        return mobileNo == null ? "" : mobileNo;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getShortCardNo() {
        return shortCardNo == null ? "" : shortCardNo;
    }

    public int getStatus() {
        return status;
    }

    public int getUserUid() {
        return userUid;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = (bankCode == null ? "" : bankCode);
    }

    public void setBankName(String bankName) {
        this.bankName = (bankName == null ? "" : bankName);
    }

    public void setBindCardAgrNo(String bindCardAgrNo) {
        this.bindCardAgrNo = (bindCardAgrNo == null ? "" : bindCardAgrNo);
    }

    public void setCardAvailableDate(String cardAvailableDate) {
        this.cardAvailableDate = (cardAvailableDate == null ? "" : cardAvailableDate);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = (cardNo == null ? "" : cardNo);
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = (cvv2 == null ? "" : cvv2);
    }

    public void setHolderName(String holderName) {
        this.holderName = (holderName == null ? "" : holderName);
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public void setIdCode(String idCode) {
        this.idCode = (idCode == null ? "" : idCode);
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = (merOrderId == null ? "" : merOrderId);
    }

    public void setMerUserId(String merUserId) {
        this.merUserId = (merUserId == null ? "" : merUserId);
    }

    public void setMerUserIp(String merUserIp) {
        this.merUserIp = (merUserIp == null ? "" : merUserIp);
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = (mobileNo == null ? "" : mobileNo);
    }

    public void setOrderId(String orderId) {
        this.orderId = (orderId == null ? "" : orderId);
    }

    public void setShortCardNo(String shortCardNo) {
        this.shortCardNo = (shortCardNo == null ? "" : shortCardNo);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserUid(int userUid) {
        this.userUid = userUid;
    }
}
