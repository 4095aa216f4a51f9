/*
 * Holds one row of a join request's details as the server sends it. @SerializedName maps the
 * camel-case JSON keys onto the snake-case fields, while userHeader has no annotation and is
 * matched by its own name. There are only getters, so deserialization alone sets the values, and
 * any key the server omits stays null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One user of a join request or invitation, with who brought them in and why.
 */
@Keep
public class IntoGroupDetailItemBean {
    @SerializedName("groupId")
    private String g_id;
    @SerializedName("userUid")
    private String user_uid;
    @SerializedName("userNickname")
    private String user_nickname;
    private String userHeader;
    @SerializedName("beDesc")
    private String be_desc;             // 邀请或申请理由
    @SerializedName("beInviteUserId")
    private String be_invite_user_id;
    @SerializedName("beInviteNickname")
    private String be_invite_nickname;
    /**
     * be_invite_type is a String, so callers compare it as text such as "3", not as a number.
     */
    @SerializedName("beInviteType")
    private String be_invite_type;

    public String getG_id() {
        return g_id;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getBe_desc() {
        return be_desc;
    }

    public String getBe_invite_user_id() {
        return be_invite_user_id;
    }

    public String getBe_invite_nickname() {
        return be_invite_nickname;
    }

    public String getBe_invite_type() {
        return be_invite_type;
    }
}
