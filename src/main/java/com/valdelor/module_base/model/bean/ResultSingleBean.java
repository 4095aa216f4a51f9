/*
 * Flat result object with many optional fields (token, user id, mobile, nickname, avatar, order
 * and trade ids, wallet address, amounts, message ids and int status flags) plus a nested EwmData
 * that holds only a nickname, avatar and user id. String getters return "" for null, and every
 * String setter also stores "" for null. The boxed Long fields systemTime, money and balance have
 * no default and come back null when absent. getEwmData returns a delivered EwmData or builds one
 * from this object's own nickName, userId and userAvatarFileName. EwmData is Parcelable, so it can
 * travel in an Android Parcel.
 */
package com.valdelor.module_base.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ResultSingleBean {

    private String token;
    private String userId;
    private String mobile;
    private String nickName;
    private String userAvatarFileName;
    private String device;
    private String cardData;
    private String areaCode;
    private String msgId;
    /**
     * Boxed Long, like money and balance: it is null when absent, so unboxing a missing value to
     * long throws NullPointerException.
     */
    private Long systemTime;
    private EwmData ewmData;
    private String orderId;
    private String walletAddress;
    private Long money;
    private String sMsgId;
    private String tradeId;
    private int beStatus;
    private Long balance;
    /**
     * isGroupChat, isGroupForbid, isCompleted and beStatus are plain ints, so each reads 0 when it
     * was never set.
     */
    private int isGroupChat;
    private String orderNo;
    private int isCompleted;
    private int isGroupForbid;

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public Long getBalance() {
        return balance;
    }

    public int getBeStatus() {
        return beStatus;
    }

    public String getCardData() {
        return cardData == null ? "" : cardData;
    }

    public String getDevice() {
        return device == null ? "" : device;
    }

    // Built lazily from the user fields when not delivered
    public EwmData getEwmData() {
        // Builds at most once: the new EwmData is kept in the field, so later setNickName,
        // setUserId or setUserAvatarFileName calls on this object do not reach it. EwmData setters
        // turn null into "", so a missing nickName becomes "" in the copy.
        if (ewmData == null) {
            ewmData = new EwmData();
            ewmData.setNickName(nickName);
            ewmData.setUserId(userId);
            ewmData.setUserAvatarFileName(userAvatarFileName);
        }
        return ewmData;
    }

    public int getIsGroupChat() {
        return isGroupChat;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public int getIsGroupForbid() {
        return isGroupForbid;
    }

    public Long getMoney() {
        return money;
    }

    public String getMsgId() {
        return msgId == null ? "" : msgId;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public Long getSystemTime() {
        return systemTime;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getTradeId() {
        return tradeId == null ? "" : tradeId;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getWalletAddress() {
        return walletAddress == null ? "" : walletAddress;
    }

    public String getsMsgId() {
        return sMsgId == null ? "" : sMsgId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setBeStatus(int beStatus) {
        this.beStatus = beStatus;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData == null ? "" : cardData;
    }

    public void setDevice(String device) {
        this.device = device == null ? "" : device;
    }

    /**
     * Replaces the cached instance; passing null makes the next getEwmData call rebuild it from
     * the current user fields.
     */
    public void setEwmData(EwmData ewmData) {
        this.ewmData = ewmData;
    }


    public void setIsGroupChat(int isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    public void setIsGroupForbid(int isGroupForbid) {
        this.isGroupForbid = isGroupForbid;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId == null ? "" : msgId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? "" : orderNo;
    }

    public void setSystemTime(Long systemTime) {
        this.systemTime = systemTime;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId == null ? "" : tradeId;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress == null ? "" : walletAddress;
    }

    public void setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId == null ? "" : sMsgId;
    }

    /**
     * Holds three strings. Its getters and setters both map null to "", but the Parcel constructor
     * keeps any nulls read from the parcel, so only the getters guarantee non-null values.
     */
    public static class EwmData implements Parcelable {

        private String nickName;
        private String userAvatarFileName;
        private String userId;

        /**
         * Reads nickName, userAvatarFileName and userId in that order, which must match
         * writeToParcel; reordering either side swaps fields on the receiving end.
         */
        public EwmData(Parcel in) {
            nickName = in.readString();
            userAvatarFileName = in.readString();
            userId = in.readString();
        }

        /**
         * Parcelable needs this static CREATOR field to rebuild instances from a Parcel and to
         * allocate arrays of them.
         */
        public static final Creator<EwmData> CREATOR = new Creator<EwmData>() {
            @Override
            public EwmData createFromParcel(Parcel in) {
                return new EwmData(in);
            }

            @Override
            public EwmData[] newArray(int size) {
                return new EwmData[size];
            }
        };

        /**
         * Leaves all three fields null; the getters still report them as "".
         */
        public EwmData() {

        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public String getUserAvatarFileName() {
            return userAvatarFileName == null ? "" : userAvatarFileName;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName == null ? "" : nickName;
        }

        public void setUserAvatarFileName(String userAvatarFileName) {
            this.userAvatarFileName = userAvatarFileName == null ? "" : userAvatarFileName;
        }

        public void setUserId(String userId) {
            this.userId = userId == null ? "" : userId;
        }

        @Override
        public int describeContents() {
            // Returning 0 means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickName);
            dest.writeString(userAvatarFileName);
            dest.writeString(userId);
        }
    }
}
