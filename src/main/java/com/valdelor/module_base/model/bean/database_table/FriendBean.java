/*
 * Holds one contact's profile and the current user's settings for that contact as a plain data
 * object. Gson fills it from the JSON keys given in @SerializedName, Java serialization can carry
 * it, and a multi-item list adapter picks each row's layout through getItemType. Every String
 * getter except getMsg_no_promt turns null into an empty string, and all string setters but
 * setMsg_no_promt do the same on input. The fields from isFriend onward are never filled by the
 * full constructor, so only setters or Gson change them.
 */
package com.valdelor.module_base.model.bean.database_table;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.BooleanTypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class FriendBean implements Serializable, MultiItemEntity {
    /**
     * Fixed stream version for Java serialization. Keeping it unchanged lets streams written
     * earlier still be read after fields are added; changing it makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4325282071282058696L;
    @SerializedName("friendUserUID")
    private String user_uid;//用户uid
    private String my_id;
    private int liveStatus;
    private String nickname;//昵称
    /**
     * The JSON value for this flag goes through BooleanTypeAdapter instead of Gson's default
     * boolean handling.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("isOnLine")
    private boolean online;//是否在线
    @SerializedName("userAvatarFileName")
    private String userAvatarFileName;//用户头像
    @SerializedName("userMail")
    private String user_mail;//邮箱
    @SerializedName("userSex")
    private String user_sex;//性别
    @SerializedName("whatsUp")
    private String whatsUp;//座右铭
    @SerializedName("nicknamePinyin")
    private String nickname_pinyin;//昵称拼音
    private boolean allowAddFriends;//是否允许添加他人为好友
    private boolean forbid;
    @SerializedName("msgNoPromt")
    private String msg_no_promt;//是否消息免打扰 0否，1是
    @SerializedName("msgTop")
    private String msg_top;//是否置顶 0否，1是
    private String remarks;//备注
    @SerializedName("descRemark")
    private String desc2;//描述
    @SerializedName("remarksPinyin")
    private String remarks_pinyin;//备注拼音
    /**
     * Raw stored value. Callers reading through getSnapchatExpireTime see any value of zero or
     * below as -1.
     */
    private long snapchatExpireTime;//阅后即焚
    /**
     * This flag and the fields down to count are not constructor parameters, so they keep Java
     * defaults (false, null, 0) until a setter or Gson assigns them.
     */
    private boolean isFriend;
    private String first;//首字母
    private boolean isEmpty;
    private int drawId;//图片资源id
    private boolean itemSelecetor=false;//默认不选中
    private int count;

    public FriendBean() {
    }

    /**
     * Copies each argument as given, null strings included. The getters supply the empty-string
     * defaults on read instead.
     */
    public FriendBean(String user_uid, String my_id, int liveStatus, String nickname, boolean online, String userAvatarFileName, String user_mail, String user_sex, String whatsUp, String nickname_pinyin, boolean allowAddFriends, boolean forbid, String msg_no_promt, String msg_top, String remarks, String desc2, String remarks_pinyin, long snapchatExpireTime) {
        this.user_uid = user_uid;
        this.my_id = my_id;
        this.liveStatus = liveStatus;
        this.nickname = nickname;
        this.online = online;
        this.userAvatarFileName = userAvatarFileName;
        this.user_mail = user_mail;
        this.user_sex = user_sex;
        this.whatsUp = whatsUp;
        this.nickname_pinyin = nickname_pinyin;
        this.allowAddFriends = allowAddFriends;
        this.forbid = forbid;
        this.msg_no_promt = msg_no_promt;
        this.msg_top = msg_top;
        this.remarks = remarks;
        this.desc2 = desc2;
        this.remarks_pinyin = remarks_pinyin;
        this.snapchatExpireTime = snapchatExpireTime;
    }


    public boolean getAllowAddFriends() {
        return allowAddFriends;
    }

    public int getCount() {
        return count;
    }

    public String getDesc2() {
        return desc2 == null ? "" : desc2;
    }

    public int getDrawId() {
        return drawId;
    }

    public String getFirst() {
        return first == null ? "" : first;
    }

    public boolean getForbid() {
        return forbid;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    /**
     * Maps both null and empty to "0", so a missing value reads the same as an explicit "0". For
     * example, "" returns "0" and "1" returns "1".
     */
    public String getMsg_no_promt() {
        return TextUtils.isEmpty(msg_no_promt) ? "0" : msg_no_promt;
    }

    public String getMsg_top() {
        return msg_top == null ? "" : msg_top;
    }

    public String getMy_id() {
        return my_id == null ? "" : my_id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getNickname_pinyin() {
        return nickname_pinyin == null ? "" : nickname_pinyin;
    }


    public boolean getOnline() {
        return online;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public String getRemarks_pinyin() {
        return remarks_pinyin == null ? "" : remarks_pinyin;
    }

    /**
     * Folds every non-positive value into -1: 0 and -5 both return -1, while 3600 returns 3600.
     * Callers only need to test for -1, even though the field itself may still hold 0.
     */
    public long getSnapchatExpireTime() {
        return snapchatExpireTime <= 0 ? -1 : snapchatExpireTime;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public String getUser_mail() {
        return user_mail == null ? "" : user_mail;
    }

    public String getUser_sex() {
        return user_sex == null ? "" : user_sex;
    }

    public String getUser_uid() {
        return user_uid == null ? "" : user_uid;
    }

    public String getWhatsUp() {
        return whatsUp == null ? "" : whatsUp;
    }

    /**
     * Reads the same field as getAllowAddFriends; isForbid/getForbid and isOnline/getOnline are
     * paired the same way.
     */
    public boolean isAllowAddFriends() {
        return allowAddFriends;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isForbid() {
        return forbid;
    }


    public boolean isFriend() {
        return isFriend;
    }

    public boolean isItemSelecetor() {
        return itemSelecetor;
    }

    public boolean isOnline() {
        return online;
    }





    public void setAllowAddFriends(boolean allowAddFriends) {
        this.allowAddFriends = allowAddFriends;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2 == null ? "" : desc2;
    }

    public void setDrawId(int drawId) {
        this.drawId = drawId;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setFirst(String first) {
        this.first = first == null ? "" :first;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setItemSelecetor(boolean itemSelecetor) {
        this.itemSelecetor = itemSelecetor;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Stores the value unchanged, null included, and relies on getMsg_no_promt to report null or
     * empty as "0".
     */
    public void setMsg_no_promt(String msg_no_promt) {
        this.msg_no_promt = msg_no_promt;
    }

    public void setMsg_top(String msg_top) {
        this.msg_top = msg_top == null ? "" : msg_top;
    }

    public void setMy_id(String my_id) {
        this.my_id = my_id == null ? "" : my_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setNickname_pinyin(String nickname_pinyin) {
        this.nickname_pinyin = nickname_pinyin == null ? "" : nickname_pinyin;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks == null ? "" : remarks;
    }

    public void setRemarks_pinyin(String remarks_pinyin) {
        this.remarks_pinyin = remarks_pinyin == null ? "" : remarks_pinyin;
    }

    public void setSnapchatExpireTime(long snapchatExpireTime) {
        this.snapchatExpireTime = snapchatExpireTime;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public void setUser_mail(String user_mail) {
        this.user_mail = user_mail == null ? "" : user_mail;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex == null ? "" : user_sex;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid == null ? "" : user_uid;
    }

    public void setWhatsUp(String whatsUp) {
        this.whatsUp = whatsUp == null ? "" : whatsUp;
    }

    /**
     * Value returned to MultiItemEntity to choose the item layout; it is never sent by the
     * constructors and defaults to 0.
     */
    private int itemType;

    /**
     * Part of MultiItemEntity. The list adapter reads this per row to choose a layout, so a list
     * mixing row kinds needs setItemType on each bean whose kind is not the one mapped to 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
