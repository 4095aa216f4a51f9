/*
 * Parcelable holder for a withdrawal's account number and its fee, money and realMoney amounts as
 * longs. writeToParcel and the Parcel constructor must write and read the same fields in the same
 * order.
 */
package com.valdelor.lite.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawalProgressBean implements Parcelable {

    private String accountNo;
    private long fee;
    private long money;
    private long realMoney;

    /**
     * Reads back in the exact order used by writeToParcel: string, then three longs. Reordering
     * either side swaps the values. accountNo may come back null, which the getter turns into "".
     */
    public WithdrawalProgressBean(Parcel in) {
        accountNo = in.readString();
        fee = in.readLong();
        money = in.readLong();
        realMoney = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<WithdrawalProgressBean> CREATOR = new Creator<WithdrawalProgressBean>() {
        @Override
        public WithdrawalProgressBean createFromParcel(Parcel in) {
            return new WithdrawalProgressBean(in);
        }

        @Override
        public WithdrawalProgressBean[] newArray(int size) {
            return new WithdrawalProgressBean[size];
        }
    };

    public WithdrawalProgressBean() {

    }

    public String getAccountNo() {
        return accountNo == null ? "" : accountNo;
    }

    public long getFee() {
        return fee;
    }

    public long getMoney() {
        return money;
    }

    public long getRealMoney() {
        return realMoney;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo == null ? "" : accountNo;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setRealMoney(long realMoney) {
        this.realMoney = realMoney;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor's read order.
        dest.writeString(accountNo);
        dest.writeLong(fee);
        dest.writeLong(money);
        dest.writeLong(realMoney);
    }
}
