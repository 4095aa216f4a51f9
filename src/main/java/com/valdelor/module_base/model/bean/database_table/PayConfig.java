/*
 * Holds payment limits and options: the recharge channel, a withdrawal-password flag, transfer,
 * withdrawal and red-packet limits, the withdrawal fee rate, and a withdrawal frequency limit with
 * its reason text. It also holds the withdrawal channels, both as a list of WithdrawalItemBean and
 * as an id string. It only stores and returns values; nothing here checks that the minimum is
 * below the maximum or keeps the list and the id string in step.
 */
package com.valdelor.module_base.model.bean.database_table;

import java.util.List;

public class PayConfig {
    private int rechargeChannel;//入款渠道
    private int withdrawCheck;//是否需要提款密码
    private int transferMaxLimit;//转账金额上限
    private int withdrawMaxLimit;//出金上限
    /**
     * All amounts, limits and the fee rate are plain ints, and this class sets no unit or scale
     * for them.
     */
    private int withdrawFeeRate;//出金手续费
    private int withdrawMinLimit;//出金下限
    private List<WithdrawalItemBean> withdrawChannelList;//出款渠道列表
    private int redPackMaxLimit;//红包金额上限
    private int redPackMaxLen;//红包个数
    private String withdrawChannelIds;//支持的提现渠道ids
    private String withdrawFrequencyExt;//提款限制原因
    private int withdrawFrequencyLimit;//提款次数限制

    public int getRechargeChannel() {
        return rechargeChannel;
    }

    public int getRedPackMaxLen() {
        return redPackMaxLen;
    }

    public int getRedPackMaxLimit() {
        return redPackMaxLimit;
    }

    public int getTransferMaxLimit() {
        return transferMaxLimit;
    }

    /**
     * The String getters have no null-to-empty fallback, unlike the message beans, so an unset
     * value comes back as null.
     */
    public String getWithdrawChannelIds() {
        return withdrawChannelIds;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; it is null until set.
     */
    public List<WithdrawalItemBean> getWithdrawChannelList() {
        return withdrawChannelList;
    }

    public int getWithdrawCheck() {
        return withdrawCheck;
    }

    public int getWithdrawFeeRate() {
        return withdrawFeeRate;
    }

    public String getWithdrawFrequencyExt() {
        return withdrawFrequencyExt;
    }

    public int getWithdrawFrequencyLimit() {
        return withdrawFrequencyLimit;
    }

    public int getWithdrawMaxLimit() {
        return withdrawMaxLimit;
    }

    public int getWithdrawMinLimit() {
        return withdrawMinLimit;
    }

    public void setRechargeChannel(int rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public void setRedPackMaxLen(int redPackMaxLen) {
        this.redPackMaxLen = redPackMaxLen;
    }

    public void setRedPackMaxLimit(int redPackMaxLimit) {
        this.redPackMaxLimit = redPackMaxLimit;
    }

    public void setTransferMaxLimit(int transferMaxLimit) {
        this.transferMaxLimit = transferMaxLimit;
    }

    public void setWithdrawChannelIds(String withdrawChannelIds) {
        this.withdrawChannelIds = withdrawChannelIds;
    }

    public void setWithdrawChannelList(List<WithdrawalItemBean> withdrawChannelList) {
        this.withdrawChannelList = withdrawChannelList;
    }

    public void setWithdrawCheck(int withdrawCheck) {
        this.withdrawCheck = withdrawCheck;
    }

    public void setWithdrawFeeRate(int withdrawFeeRate) {
        this.withdrawFeeRate = withdrawFeeRate;
    }

    public void setWithdrawFrequencyExt(String withdrawFrequencyExt) {
        this.withdrawFrequencyExt = withdrawFrequencyExt;
    }

    public void setWithdrawFrequencyLimit(int withdrawFrequencyLimit) {
        this.withdrawFrequencyLimit = withdrawFrequencyLimit;
    }

    public void setWithdrawMaxLimit(int withdrawMaxLimit) {
        this.withdrawMaxLimit = withdrawMaxLimit;
    }

    public void setWithdrawMinLimit(int withdrawMinLimit) {
        this.withdrawMinLimit = withdrawMinLimit;
    }
}
