/*
 * Holds one channel record as plain fields with getters and setters and no logic between them, and
 * is Serializable so an instance can be passed whole wherever Java serialization is used. The
 * three String properties never read back as null: their setters store an empty string for null,
 * and their getters also map a never-set null field to an empty string, so callers can use them
 * without null checks. The numeric fields simply default to zero until set.
 */
package com.valdelor.lite.model;

import java.io.Serializable;

public class ChannelBean implements Serializable {

    private int bizType;
    private int channelType;
    private long createTime;
    /**
     * feeRate, maxMoney and minMoney are whole longs, and no setter checks that minMoney is at
     * most maxMoney or that any value is non-negative, so such checks are left to callers.
     */
    private long feeRate;
    private String fieldExt;
    private String id;
    private int isDeleted;
    private long maxMoney;
    private long minMoney;
    private String name;
    private int status;
    private long updateTime;
    private int withdrawCheckStatus;

    public int getBizType() {
        return bizType;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFeeRate() {
        return feeRate;
    }

    public String getFieldExt() {
        // The null test here covers a field that was never set, which the normalizing setter alone
        // cannot prevent before its first call.
        return fieldExt == null ? "" : fieldExt;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public long getMaxMoney() {
        return maxMoney;
    }

    public long getMinMoney() {
        return minMoney;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getWithdrawCheckStatus() {
        return withdrawCheckStatus;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFeeRate(long feeRate) {
        this.feeRate = feeRate;
    }

    public void setFieldExt(String fieldExt) {
        this.fieldExt = (fieldExt == null ? "" : fieldExt);
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setMaxMoney(long maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMinMoney(long minMoney) {
        this.minMoney = minMoney;
    }

    public void setName(String name) {
        this.name = (name == null ? "" : name);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWithdrawCheckStatus(int withdrawCheckStatus) {
        this.withdrawCheckStatus = withdrawCheckStatus;
    }
}
