/*
 * Holds the fields of one order record as a plain bean, with a no-argument constructor and one
 * getter and setter per field. Every String property is null-proofed on both sides: setters turn
 * null into "", and getters return "" when the field was never set, so callers can compare or
 * concatenate these values without null checks. The four numeric properties (amount,
 * createDateTime, packetCount, realAmount) get no such handling and pass null straight through. No
 * method reads any field but its own, so properties can be set in any order.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class WeiRedPackageOrderInfo {
    /**
     * Boxed Integer rather than int, so an absent value stays null instead of defaulting to 0;
     * unboxing it without a null check throws NullPointerException.
     */
    private Integer amount;
    private String bankCardNumber;
    private String bankCode;

    private String bankName;
    private String completeDateTime;
    /**
     * The only timestamp typed as a number; completeDateTime and debitDateTime are Strings and
     * read back as "" when unset, while this one can be null.
     */
    private Long createDateTime;
    private String currency;
    private String debitDateTime;

    private String id;
    private String merchantId;
    private String msgId;
    private String notifyUrl;
    private String orderErrorMessage;

    private String orderStatus;
    /**
     * Packet count is an Integer, but receivedCount and refundCount are Strings, so comparing them
     * needs a parse, and the "" their getters return when unset makes Integer.parseInt throw
     * NumberFormatException.
     */
    private Integer packetCount;
    private String packetType;
    private String paymentType;
    private Integer realAmount;

    private String receiveId;
    private String receiveWalletId;
    /**
     * Amounts other than amount and realAmount are held as text, and an unset one reads back as
     * "", not "0".
     */
    private String receivedAmount;
    private String receivedCount;
    private String refundAmount;

    private String refundCount;
    private String refundType;
    private String remark;
    private String requestId;
    private String serialNumber;

    private String singleAmount;
    private String status;
    private String timeout;
    private String token;
    private String userUid;

    private String walletId;

    public WeiRedPackageOrderInfo() {
    }

    /**
     * Returns the raw field, so the result is null until setAmount has been called with a non-null
     * value.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getBankCardNumber() {
        // Covers a field that was never set, since a fresh instance starts with every field null;
        // each String getter below uses the same pattern.
        return bankCardNumber == null ? "" : bankCardNumber;
    }

    public String getBankCode() {
        return bankCode == null ? "" : bankCode;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public String getCompleteDateTime() {
        return completeDateTime == null ? "" : completeDateTime;
    }

    public Long getCreateDateTime() {
        return createDateTime;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getDebitDateTime() {
        return debitDateTime == null ? "" : debitDateTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMerchantId() {
        return merchantId == null ? "" : merchantId;
    }

    public String getMsgId() {
        return msgId == null ? "" : msgId;
    }

    public String getNotifyUrl() {
        return notifyUrl == null ? "" : notifyUrl;
    }

    public String getOrderErrorMessage() {
        return orderErrorMessage == null ? "" : orderErrorMessage;
    }

    public String getOrderStatus() {
        return orderStatus == null ? "" : orderStatus;
    }

    public Integer getPacketCount() {
        return packetCount;
    }

    public String getPacketType() {
        return packetType == null ? "" : packetType;
    }

    public String getPaymentType() {
        return paymentType == null ? "" : paymentType;
    }

    /**
     * Independent of amount: nothing in this class derives one from the other, so each must be set
     * on its own.
     */
    public Integer getRealAmount() {
        return realAmount;
    }

    public String getReceiveId() {
        return receiveId == null ? "" : receiveId;
    }

    public String getReceiveWalletId() {
        return receiveWalletId == null ? "" : receiveWalletId;
    }

    public String getReceivedAmount() {
        return receivedAmount == null ? "" : receivedAmount;
    }

    public String getReceivedCount() {
        return receivedCount == null ? "" : receivedCount;
    }

    public String getRefundAmount() {
        return refundAmount == null ? "" : refundAmount;
    }

    public String getRefundCount() {
        return refundCount == null ? "" : refundCount;
    }

    public String getRefundType() {
        return refundType == null ? "" : refundType;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getRequestId() {
        return requestId == null ? "" : requestId;
    }

    public String getSerialNumber() {
        return serialNumber == null ? "" : serialNumber;
    }

    public String getSingleAmount() {
        return singleAmount == null ? "" : singleAmount;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getTimeout() {
        return timeout == null ? "" : timeout;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getUserUid() {
        return userUid == null ? "" : userUid;
    }

    public String getWalletId() {
        return walletId == null ? "" : walletId;
    }

    /**
     * Unlike the String setters, this stores null unchanged, so setAmount(null) returns the value
     * to its unset state.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBankCardNumber(String bankCardNumber) {
        // Maps null to "" on the way in; together with the getter, getBankCardNumber() can never
        // return null. Each String setter in this class does the same.
        this.bankCardNumber = bankCardNumber == null ? "" : bankCardNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode == null ? "" : bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName == null ? "" : bankName;
    }

    public void setCompleteDateTime(String completeDateTime) {
        this.completeDateTime = completeDateTime == null ? "" : completeDateTime;
    }

    /**
     * Takes a boxed Long and stores null as given, so getCreateDateTime can return null after this
     * call.
     */
    public void setCreateDateTime(Long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency == null ? "" : currency;
    }

    public void setDebitDateTime(String debitDateTime) {
        this.debitDateTime = debitDateTime == null ? "" : debitDateTime;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId == null ? "" : merchantId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId == null ? "" : msgId;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl == null ? "" : notifyUrl;
    }

    public void setOrderErrorMessage(String orderErrorMessage) {
        this.orderErrorMessage = orderErrorMessage == null ? "" : orderErrorMessage;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus == null ? "" : orderStatus;
    }

    public void setPacketCount(Integer packetCount) {
        this.packetCount = packetCount;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType == null ? "" : packetType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType == null ? "" : paymentType;
    }

    public void setRealAmount(Integer realAmount) {
        this.realAmount = realAmount;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId == null ? "" : receiveId;
    }

    public void setReceiveWalletId(String receiveWalletId) {
        this.receiveWalletId = receiveWalletId == null ? "" : receiveWalletId;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount == null ? "" : receivedAmount;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount == null ? "" : receivedCount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount == null ? "" : refundAmount;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount == null ? "" : refundCount;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType == null ? "" : refundType;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId == null ? "" : requestId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber == null ? "" : serialNumber;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount == null ? "" : singleAmount;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout == null ? "" : timeout;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid == null ? "" : userUid;
    }

    /**
     * Last of the String setters; like the others, once called it leaves walletId non-null.
     */
    public void setWalletId(String walletId) {
        this.walletId = walletId == null ? "" : walletId;
    }
}
