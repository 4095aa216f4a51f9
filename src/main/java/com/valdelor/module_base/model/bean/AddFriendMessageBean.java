/*
 * Holds one user's profile and friend-request data, filled from JSON. @Keep stops shrinking tools
 * from renaming the fields, which matters because JSON keys are matched by field name. Where
 * @SerializedName is present, the JSON key differs from the field name: "beDesc" fills ex1,
 * "beTimestamp" fills ex10, "beStatus" fills ex11 and "friendAddType" fills ex12. Fields without
 * the annotation use their own names as keys, unless the Gson instance sets another naming policy.
 * Every String getter returns empty text instead of null, while setters store whatever they
 * receive. So a missing key or a null passed to a setter reads back as "".
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AddFriendMessageBean {

    /**
     * Booleans stay false and ints stay 0 when the JSON has no such key.
     */
    private boolean allowAddFriends;
    /**
     * Renaming the field keeps the mapping, because the key is fixed by the annotation; changing
     * the annotation value breaks it.
     */
    @SerializedName(value = "beDesc")
    private String ex1;
    @SerializedName(value = "beTimestamp")
    private String ex10;
    @SerializedName(value = "beStatus")
    private String ex11;
    @SerializedName(value = "friendAddType")
    private String ex12;
    private boolean forbid;
    /**
     * No annotation, so the JSON key is the field name itself, and renaming the field changes
     * which key it reads.
     */
    private String latest_login_ip;
    private String latest_login_time;
    private int liveStatus;
    private boolean man;
    /**
     * Held as text rather than a number, so callers must parse it before comparing counts.
     */
    private String maxFriend;
    @SerializedName(value = "nickname")
    private String nickname;
    private boolean online;
    private String register_time;
    @SerializedName(value = "userAvatarFileName")
    private String userAvatarFileName;
    private String userDesc;
    private String userType;
    private String user_mail;
    private String user_sex;
    /**
     * Key "userUid" maps to a snake_case field.
     */
    @SerializedName(value = "userUid")
    private String user_uid;
    private String whatsUp;

    public String getEx1() {
        // If the JSON had no "beDesc" key, ex1 stays null and this returns "".
        return ex1 == null ? "" : ex1;
    }

    public String getEx10() {
        return ex10 == null ? "" : ex10;
    }

    public String getEx11() {
        return ex11 == null ? "" : ex11;
    }

    public String getEx12() {
        return ex12 == null ? "" : ex12;
    }

    public String getLatest_login_ip() {
        return latest_login_ip == null ? "" : latest_login_ip;
    }

    public String getLatest_login_time() {
        return latest_login_time == null ? "" : latest_login_time;
    }

    /**
     * Returns 0 when the key was absent, which cannot be told apart from an explicit 0.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public String getMaxFriend() {
        return maxFriend == null ? "" : maxFriend;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getRegister_time() {
        return register_time == null ? "" : register_time;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public String getUserDesc() {
        return userDesc == null ? "" : userDesc;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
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

    public boolean isAllowAddFriends() {
        return allowAddFriends;
    }

    public boolean isForbid() {
        return forbid;
    }

    public boolean isMan() {
        return man;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAllowAddFriends(boolean allowAddFriends) {
        this.allowAddFriends = allowAddFriends;
    }

    /**
     * Stores null as given; only the getter turns it into "".
     */
    public void setEx1(String ex1) {
        this.ex1 = ex1;
    }

    public void setEx10(String ex10) {
        this.ex10 = ex10;
    }

    public void setEx11(String ex11) {
        this.ex11 = ex11;
    }

    public void setEx12(String ex12) {
        this.ex12 = ex12;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }

    public void setLatest_login_ip(String latest_login_ip) {
        this.latest_login_ip = latest_login_ip;
    }

    public void setLatest_login_time(String latest_login_time) {
        this.latest_login_time = latest_login_time;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMan(boolean man) {
        this.man = man;
    }

    public void setMaxFriend(String maxFriend) {
        this.maxFriend = maxFriend;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUser_mail(String user_mail) {
        this.user_mail = user_mail;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public void setWhatsUp(String whatsUp) {
        this.whatsUp = whatsUp;
    }
}
