/*
 * Maps an invitation record from JSON. @SerializedName binds camelCase keys such as beInviteUserId
 * to snake_case fields, while userHeader and groupHeader use their own names as keys. All values,
 * counts and flags included, are Strings.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GroupInvitationBean {
    @SerializedName("beInviteNickname")
    private String be_invite_nickname;  // 邀请人昵称
    @SerializedName("beInviteType")
    private String be_invite_type;      // 邀请方式
    @SerializedName("beInviteUserId")
    private String be_invite_user_id;  // 邀请人userId
    @SerializedName("groupId")
    private String g_id;  // 群id
    /**
     * Count kept as text, for example "25"; nothing here parses it.
     */
    @SerializedName("groupMemberCount")
    private String g_member_count; // 群成员个数
    @SerializedName("groupName")
    private String g_name; // 群名称
    /**
     * Kept as text; nothing here maps it to a boolean.
     */
    @SerializedName("isNeedVerify")
    private String is_need_verify; // 是否需要群主验证
    /**
     * Read from the beStatus key, not status, and kept as text.
     */
    @SerializedName("beStatus")
    private String status;
    /**
     * Unlike most fields here, role is mapped from null to "" by both its getter and its setter.
     */
    @SerializedName("role")
    private String role;
    /**
     * Both header fields read as "" when null. Gson sets fields directly, so the getters guard
     * even when the setters were never called.
     */
    private String userHeader;
    private String groupHeader;

    public String getBe_invite_nickname() {
        return be_invite_nickname;
    }

    public String getBe_invite_type() {
        return be_invite_type;
    }

    public String getBe_invite_user_id() {
        return be_invite_user_id;
    }

    public String getG_id() {
        return g_id;
    }

    public String getG_member_count() {
        return g_member_count;
    }

    public String getG_name() {
        return g_name;
    }

    public String getGroupHeader() {
        return groupHeader == null ? "" : groupHeader;
    }

    public String getIs_need_verify() {
        return is_need_verify;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public String getStatus() {
        return status;
    }

    public String getUserHeader() {
        return userHeader == null ? "" : userHeader;
    }

    public void setBe_invite_nickname(String be_invite_nickname) {
        this.be_invite_nickname = be_invite_nickname;
    }

    public void setBe_invite_type(String be_invite_type) {
        this.be_invite_type = be_invite_type;
    }

    public void setBe_invite_user_id(String be_invite_user_id) {
        this.be_invite_user_id = be_invite_user_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setG_member_count(String g_member_count) {
        this.g_member_count = g_member_count;
    }

    public void setG_name(String g_name) {
        this.g_name = g_name;
    }

    public void setGroupHeader(String groupHeader) {
        this.groupHeader = groupHeader == null ? "" : groupHeader;
    }

    public void setIs_need_verify(String is_need_verify) {
        this.is_need_verify = is_need_verify;
    }

    public void setRole(String role) {
        this.role = role == null ? "" : role;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader == null ? "" : userHeader;
    }
}
