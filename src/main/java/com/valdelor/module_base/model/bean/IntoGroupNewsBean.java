/*
 * Holds one pending entry of a group's join inbox as the server sends it, with camel-case JSON
 * keys mapped onto snake-case fields. It implements Serializable, so a whole entry can travel in
 * an Intent or Bundle. All fields are Strings with getters only, so deserialization alone sets
 * them and omitted keys stay null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A join request or invitation waiting for the group's owner or an admin: one batch of users
 * brought in by one member (type "3", num users) or one user applying to join.
 */
@Keep
public class IntoGroupNewsBean implements Serializable {
    @SerializedName("groupId")
    private String g_id;
    @SerializedName("inviteBatchId")
    private String batch_id;
    @SerializedName("beInviteUserId")
    private String be_invite_user_id;  // 邀请人或申请人userId
    @SerializedName("beInviteNickname")
    private String be_invite_nickname;
    @SerializedName("beInviteType")
    private String be_invite_type;      // 3 邀请，其他为申请
    @SerializedName("beInviteTime")
    private String be_invite_time;
    /**
     * num is text; a caller that needs a count must parse it and handle null or non-numeric
     * values.
     */
    private String num;                 // 被邀请人数
    private String beInviteHeader;

    public String getG_id() {
        return g_id;
    }

    public String getBatch_id() {
        return batch_id;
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

    public String getBe_invite_time() {
        return be_invite_time;
    }

    public String getNum() {
        return num;
    }

    public String getBeInviteHeader() {
        return beInviteHeader;
    }
}
