/*
 * Holds seven account-binding flags as ints and exposes each as a boolean. The bean travels
 * between Android components as a Parcelable: writeToParcel writes the flags, and CREATOR rebuilds
 * an instance from them. It can also go through Java serialization.
 */
package com.valdelor.module_base.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 是否绑定账号信息
 */
public class BindInfoBean implements Parcelable, java.io.Serializable {

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     * Without it, reading a BindInfoBean back out of a Parcel or Intent fails.
     */
    public static final Parcelable.Creator<BindInfoBean> CREATOR =
            new Parcelable.Creator<BindInfoBean>() {

                @Override
                public BindInfoBean createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which reads seven ints in a fixed order.
                    return new BindInfoBean(source);
                }

                @Override
                public BindInfoBean[] newArray(int size) {
                    // Builds an empty array of the requested length for the platform to fill.
                    return new BindInfoBean[size];
                }
            };
    /**
     * Each flag keeps the raw int it was given. An unset field stays 0, and only 1 reads as true
     * through the getters.
     */
    private int isBindQuestion;
    private int isBindUserName;
    private int isBindWeChat;
    private int isBindUserPhone;
    private int isBindQq;
    private int isBindWeChatEnterprise;
    private int isBindApple;

    /**
     * Leaves every flag at 0, so each getter returns false until a setter stores 1.
     */
    public BindInfoBean() {}

    /**
     * Reads must match writeToParcel exactly: user name, WeChat, phone, QQ, WeChat enterprise,
     * Apple, question. Reordering either side shifts every later value.
     */
    public BindInfoBean(Parcel in) {
        isBindUserName = in.readInt();
        isBindWeChat = in.readInt();
        isBindUserPhone = in.readInt();
        isBindQq = in.readInt();
        isBindWeChatEnterprise = in.readInt();
        isBindApple = in.readInt();
        isBindQuestion = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 declares that nothing written holds a file descriptor, which matches the plain ints
        // written below.
        return 0;
    }

    /**
     * True only when the stored value is exactly 1. A stored 0, 2 or -1 all give false, and the
     * other getters below follow the same rule.
     */
    public boolean getIsBindApple() {
        return isBindApple == 1;
    }

    public boolean getIsBindQq() {
        return isBindQq == 1;
    }

    public boolean getIsBindQuestion() {
        // Parceling keeps this flag, so a copy made through a parcel reports the same value
        // here.
        return isBindQuestion == 1;
    }

    public boolean getIsBindUserName() {
        return isBindUserName == 1;
    }

    public boolean getIsBindUserPhone() {
        return isBindUserPhone == 1;
    }

    public boolean getIsBindWeChat() {
        return isBindWeChat == 1;
    }

    public boolean getIsBindWeChatEnterprise() {
        return isBindWeChatEnterprise==1;
    }

    /**
     * Stores the int as given, with no range check. For example, setIsBindApple(2) leaves
     * getIsBindApple returning false.
     */
    public void setIsBindApple(int isBindApple) {
        this.isBindApple = isBindApple;
    }

    public void setIsBindQq(int isBindQq) {
        this.isBindQq = isBindQq;
    }

    public void setIsBindQuestion(int isBindQuestion) {
        this.isBindQuestion = isBindQuestion;
    }

    public void setIsBindUserName(int isBindUserName) {
        this.isBindUserName = isBindUserName;
    }

    public void setIsBindUserPhone(int isBindUserPhone) {
        this.isBindUserPhone = isBindUserPhone;
    }

    public void setIsBindWeChat(int isBindWeChat) {
        this.isBindWeChat = isBindWeChat;
    }

    public void setIsBindWeChatEnterprise(int isBindWeChatEnterprise) {
        this.isBindWeChatEnterprise = isBindWeChatEnterprise;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not consulted, so every call writes the same seven ints.
        dest.writeInt(this.isBindUserName);
        dest.writeInt(this.isBindWeChat);
        dest.writeInt(this.isBindUserPhone);
        dest.writeInt(this.isBindQq);
        dest.writeInt(this.isBindWeChatEnterprise);
        dest.writeInt(this.isBindApple);
        dest.writeInt(this.isBindQuestion);
    }
}
