/*
 * Describes one group member. Its SerializedName keys give the JSON names Gson uses, and it is
 * passed between Android components as a Parcelable. Each String getter returns "" in place of
 * null, and each String setter stores "" for null, except setRealNickName, which keeps null.
 * Fields set by Gson bypass the setters, so the getters' checks are what keep callers from seeing
 * null.
 */
package com.valdelor.module_base.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GroupMemberBean extends SearchSelectBean implements Parcelable {

    private String g_id;                    //群id
    @SerializedName("userUid")
    private String user_uid;                //用户uid
    @SerializedName("nickName")
    private String nickname;                //群昵称
    private String realNickName;            //好友昵称
    @SerializedName("userAvatarFileName")
    private String userAvatarFileName;      //头像
    private String role;                    //群角色
    private String type;
    /**
     * resid, isSelector, first and nickname_pinyin have no SerializedName, so Gson matches them by
     * field name; all of them still travel in the parcel.
     */
    private int resid;
    private boolean isSelector;
    private String first;
    private String nickname_pinyin;

    public GroupMemberBean() {
	}

	/**
	 * Reads in the exact order writeToParcel writes: g_id, nickname, realNickName, avatar,
	 * user_uid, role, type, resid, the selector byte, first, then pinyin. Changing one side
	 * without the other shifts every later field.
	 */
	public GroupMemberBean(Parcel in) {
        g_id = in.readString();
        nickname = in.readString();
        realNickName = in.readString();
        userAvatarFileName = in.readString();
        user_uid = in.readString();
        role = in.readString();
        type = in.readString();
        resid = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isSelector = in.readByte() != 0;
        first = in.readString();
        nickname_pinyin = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns a typed array of the
     * given size with every element null.
     */
    public static final Creator<GroupMemberBean> CREATOR = new Creator<GroupMemberBean>() {
        @Override
        public GroupMemberBean createFromParcel(Parcel in) {
            return new GroupMemberBean(in);
        }

        @Override
        public GroupMemberBean[] newArray(int size) {
            return new GroupMemberBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getFirst() {
        return first == null ? "" : first;
    }

    public String getG_id() {
        return g_id == null ? "" : g_id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getNickname_pinyin() {
        return nickname_pinyin == null ? "" : nickname_pinyin;
    }

    public String getRealNickName() {
        return realNickName == null ? "" : realNickName;
    }

    public int getResid() {
        return resid;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public String getUser_uid() {
        return user_uid == null ? "" : user_uid;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setFirst(String first) {
        this.first = first == null ? "" : first;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id == null ? "" : g_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setNickname_pinyin(String nickname_pinyin) {
        this.nickname_pinyin = nickname_pinyin == null ? "" : nickname_pinyin;
    }

    public void setRealNickName(String realNickName) {
        // Unlike the other String setters, this one stores null as is; getRealNickName still
        // returns "" for it.
        this.realNickName = realNickName;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public void setRole(String role) {
        this.role = role == null ? "" : role;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid == null ? "" : user_uid;
    }

    /**
     * Writes only the fields declared in this class and nothing from SearchSelectBean. A field can
     * still be null if Gson filled it or it was never set; such nulls are written as they are and
     * come back null through the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(g_id);
        parcel.writeString(nickname);
        parcel.writeString(realNickName);
        parcel.writeString(userAvatarFileName);
        parcel.writeString(user_uid);
        parcel.writeString(role);
        parcel.writeString(type);
        parcel.writeInt(resid);
        parcel.writeByte((byte) (isSelector ? 1 : 0));
        parcel.writeString(first);
        parcel.writeString(nickname_pinyin);
    }
}
