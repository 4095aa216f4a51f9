/*
 * Holds the data of one group invitation or join request: who is invited, by what type, into which
 * group, with a token and the user id. @Keep keeps the snake_case field names intact under code
 * shrinking. Every getter returns "" in place of null, while setters store whatever they are
 * given, null included.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class ApplyJoinGroupBean {
    /**
     * Id of the user being invited.
     */
    private String be_invite_uid;
    private String be_invite_nickname;
    /*邀请类型*/
    private String be_invite_type;
    /*邀请描述*/
    private String desc;
    /*群id*/
    private String gid;
    /**
     * Kept as a plain string and returned as "" when unset.
     */
    private String token;
    /*用户id*/
    private String user_uid;

    public String getBe_invite_nickname() {
        // Turns a missing nickname into empty text, so callers can display it without a null
        // check.
        return be_invite_nickname == null ? "" : be_invite_nickname;
    }

    public String getBe_invite_type() {
        return be_invite_type == null ? "" : be_invite_type;
    }

    public String getBe_invite_uid() {
        return be_invite_uid == null ? "" : be_invite_uid;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getGid() {
        return gid == null ? "" : gid;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getUser_uid() {
        return user_uid == null ? "" : user_uid;
    }

    public void setBe_invite_nickname(String be_invite_nickname) {
        this.be_invite_nickname = be_invite_nickname;
    }

    public void setBe_invite_type(String be_invite_type) {
        this.be_invite_type = be_invite_type;
    }

    public void setBe_invite_uid(String be_invite_uid) {
        this.be_invite_uid = be_invite_uid;
    }

    public void setDesc(String desc) {
        // Null is stored as is; getDesc later returns "".
        this.desc = desc;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
