/*
 * Carries the user profile and message details attached to an add-friend message, as plain getters
 * and setters. Most string fields follow a null-to-empty rule on both read and write. f, m and t
 * are exceptions: their getters and setters pass null straight through, so callers must check
 * them. The int fields cy, liveStatus and ty have no null state and read 0 until set.
 */
package com.valdelor.module_base.model.bean.msg_content;

import androidx.annotation.Keep;

@Keep
public class AddFriendMsgContent {
    // 总条数
    private int cy;
    /**
     * f, like m and t below, is an exception to the empty-string rule: nothing in this class ever
     * replaces a null value in it.
     */
    private String f;
    private String latest_login_ip;
    private String latest_login_time;
    private int liveStatus;
    /**
     * Kept as a String, so any numeric use needs parsing. An unset value reads back as "", which
     * does not parse as a number.
     */
    private String maxFriend;

    // 消息
    private String m;

    // 昵称
    private String nickname;

    private String register_time;

    // 时间
    private String t;

    // 消息类型
    private int ty;
    private String userAvatarFileName;
    private String userDesc;
    private String userType;
    private String user_mail;
    // 性别
    private String user_sex;
    private String user_uid;
    private String user_uuid;
    private String whatsUp;

    public int getCy() {
        return cy;
    }

    /**
     * Returns the raw field, so the result may be null; contrast getLatest_login_ip just below.
     */
    public String getF() {
        return f;
    }

    /**
     * From here on, except for getM and getT, string getters substitute "" for null. A blank
     * result therefore cannot tell a missing value from an empty one.
     */
    public String getLatest_login_ip() {
        return latest_login_ip == null ? "" : latest_login_ip;
    }

    public String getLatest_login_time() {
        return latest_login_time == null ? "" : latest_login_time;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getM() {
        return m;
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

    public String getT() {
        return t;
    }

    public int getTy() {
        return ty;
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

    public String getUser_uuid() {
        return user_uuid == null ? "" : user_uuid;
    }

    public String getWhatsUp() {
        return whatsUp == null ? "" : whatsUp;
    }

    public void setCy(int cy) {
        this.cy = cy;
    }

    /**
     * Unlike most string setters, this stores null as given, matching getF, which also does no
     * substitution.
     */
    public void setF(String f) {
        this.f = f;
    }

    public void setLatest_login_ip(String latest_login_ip) {
        this.latest_login_ip = latest_login_ip == null ? "" : latest_login_ip;
    }

    public void setLatest_login_time(String latest_login_time) {
        this.latest_login_time = latest_login_time == null ? "" : latest_login_time;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Stores null unchanged, so getM can return null after setM(null).
     */
    public void setM(String m) {
        this.m = m;
    }

    public void setMaxFriend(String maxFriend) {
        this.maxFriend = maxFriend == null ? "" : maxFriend;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time == null ? "" : register_time;
    }

    /**
     * Same pass-through as setM: after setT(null), getT returns null.
     */
    public void setT(String t) {
        this.t = t;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc == null ? "" : userDesc;
    }

    public void setUserType(String userType) {
        this.userType = userType == null ? "" : userType;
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

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid == null ? "" : user_uuid;
    }

    public void setWhatsUp(String whatsUp) {
        this.whatsUp = whatsUp == null ? "" : whatsUp;
    }


}
