/*
 * Holds the result of grabbing a red packet: ids and serial numbers, the wallet, user and
 * merchant, the amount, the completion state, and request, order and sequence values. String
 * fields are normalised in both directions: setters store an empty string instead of null, and
 * getters return an empty string for a field never set. amount and completeDateTime are boxed
 * Longs passed through untouched, so they alone among the object fields can come back null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

/**
 * @desc   : 微领包红包抢红包接口bean类
 */
@Keep
public class WeiBoxRedpackGrab {

    private String id;
    private String serialNumber;
    private String walletId;
    private String userUid;
    private String merchantId;
    private String redpacketSerialNumber;
    /**
     * amount is a Long, not a long, so a missing value stays null instead of 0; unboxing it, for
     * example in amount + 1 or by assigning it to a long, throws NullPointerException.
     */
    private Long amount;
    private String status;
    /**
     * isCompleted is a primitive int and reads as 0 until set.
     */
    private int isCompleted;
    private Long completeDateTime;
    private String requestId;
    private String orderStatus;
    private String seq;

    /**
     * Unlike the string getters, this one has no null guard, so callers must check before
     * unboxing.
     */
    public Long getAmount() {
        return amount;
    }

    public Long getCompleteDateTime() {
        return completeDateTime;
    }

    /**
     * The guard is still needed even though setId rejects null, because the field starts as null
     * before any setter call.
     */
    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public String getMerchantId() {
        if (merchantId == null) {
            return "";
        }
        return merchantId;
    }

    public String getOrderStatus() {
        if (orderStatus == null) {
            return "";
        }
        return orderStatus;
    }

    public String getRedpacketSerialNumber() {
        if (redpacketSerialNumber == null) {
            return "";
        }
        return redpacketSerialNumber;
    }

    public String getRequestId() {
        if (requestId == null) {
            return "";
        }
        return requestId;
    }

    public String getSeq() {
        if (seq == null) {
            return "";
        }
        return seq;
    }

    public String getSerialNumber() {
        if (serialNumber == null) {
            return "";
        }
        return serialNumber;
    }

    public String getStatus() {
        if (status == null) {
            return "";
        }
        return status;
    }

    public String getUserUid() {
        if (userUid == null) {
            return "";
        }
        return userUid;
    }

    public String getWalletId() {
        if (walletId == null) {
            return "";
        }
        return walletId;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Stored as given, null included, the same as setAmount.
     */
    public void setCompleteDateTime(Long completeDateTime) {
        this.completeDateTime = completeDateTime;
    }

    /**
     * Every String setter in this class maps null to an empty string, so after a call the field is
     * never null; for example, setId(null) followed by getId() returns "" without reaching the
     * getter's guard.
     */
    public void setId(String id) {
        if (id == null) {
            this.id = "";
            return;
        }
        this.id = id;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setMerchantId(String merchantId) {
        if (merchantId == null) {
            this.merchantId = "";
            return;
        }
        this.merchantId = merchantId;
    }

    public void setOrderStatus(String orderStatus) {
        if (orderStatus == null) {
            this.orderStatus = "";
            return;
        }
        this.orderStatus = orderStatus;
    }

    public void setRedpacketSerialNumber(String redpacketSerialNumber) {
        if (redpacketSerialNumber == null) {
            this.redpacketSerialNumber = "";
            return;
        }
        this.redpacketSerialNumber = redpacketSerialNumber;
    }

    public void setRequestId(String requestId) {
        if (requestId == null) {
            this.requestId = "";
            return;
        }
        this.requestId = requestId;
    }

    public void setSeq(String seq) {
        if (seq == null) {
            this.seq = "";
            return;
        }
        this.seq = seq;
    }

    public void setSerialNumber(String serialNumber) {
        if (serialNumber == null) {
            this.serialNumber = "";
            return;
        }
        this.serialNumber = serialNumber;
    }

    public void setStatus(String status) {
        if (status == null) {
            this.status = "";
            return;
        }
        this.status = status;
    }

    public void setUserUid(String userUid) {
        if (userUid == null) {
            this.userUid = "";
            return;
        }
        this.userUid = userUid;
    }

    public void setWalletId(String walletId) {
        if (walletId == null) {
            this.walletId = "";
            return;
        }
        this.walletId = walletId;
    }
}
