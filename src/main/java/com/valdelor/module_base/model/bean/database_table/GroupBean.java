/*
 * Carries one chat group's details and the current user's settings for that group. It is filled by
 * Gson from the JSON keys given in @SerializedName or through the 29-argument constructor, and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor form
 * a pair that must read exactly what was written, in the same order and with the same types; the
 * platform reaches that constructor through CREATOR. Most values, including counts, flags and
 * times, are held as Strings. Getters differ on null: some return the raw field, others substitute
 * "", "0" or "-1".
 */
package com.valdelor.module_base.model.bean.database_table;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GroupBean implements Parcelable {
    @SerializedName("createTime")
    private String create_time;//创建时间
    @SerializedName("createNickname")
    private String create_user_name;//创建者昵称
    @SerializedName("groupId")
    private String g_id;//群组id
    @SerializedName("memberCount")
    private String g_member_count;//群组成员数量
    @SerializedName("groupName")
    private String g_name;//群名称
    @SerializedName("groupNotice")
    private String g_notice;//群公告
    @SerializedName("noticeUpdateNickname")
    private String g_notice_updatenick;//群公告修改者昵称
    @SerializedName("noticeUpdatetime")
    private String g_notice_updatetime;//	公告修改时间
    @SerializedName("noticeUpdateUid")
    private String g_notice_updateuid;//	修改者用户uid
    @SerializedName("ownerNickname")
    private String g_owner_name;//	群主昵称
    @SerializedName("ownerUserUid")
    private String g_owner_user_uid;//	群主uid
    @SerializedName("groupStatus")
    private String g_status;//当前群组是否解散
    @SerializedName("isInGroup")
    private String imIsInGroup;//	是否在群中
    @SerializedName("maxMemberCount")
    private String max_member_count;//	群组最大成员数量
    @SerializedName("nicknameIngroup")
    private String nickname_ingroup;//当前用户在群中的昵称
    private String my_id;
    @SerializedName("msgNoPromt")
    private String msg_no_promt;
    @SerializedName("msgTop")
    private String msg_top;
    private boolean worldChat;//	是否是世界聊天
    @SerializedName("isGroupChat")
    private String is_group_chat;
    @SerializedName("isNeedVerify")
    private String is_need_verify;//是否需要入群审核
    @SerializedName("isPrivateChat")
    private String is_private_chat;
    @SerializedName("avatarFileName")
    private String g_avatar_file_name;//群组头像文件名
    private String joinGroupRequestNum;//入群申请数量
    private String role;
    private String inviteBeUid;
    private String initveBeNickName;
    /**
     * Stored as an int, unlike most flags here. It sits near the end of the parcel, after
     * noticeUserHeader, not at this declaration position.
     */
    @SerializedName("noticeReadStatus")
    private int isNoticeRead;//公告是否已读
    private String g_notice_uuid;
    private int noticeTopStatus;
    private int isMemberShow;//是否显示群成员
    private String groupMemberList;//群成员
    private String type;
    private String forbidUpdateTime;//	禁言时间
    private String forbidExpireTime;
    private String noticeUserHeader;//头像
    private boolean isSelect;

    /**
     * Leaves joinGroupRequestNum, inviteBeUid, initveBeNickName, isNoticeRead, g_notice_uuid,
     * noticeTopStatus, isMemberShow and isSelect at Java defaults. Arguments are stored raw, so a
     * null passed here stays null for the getters that do not substitute a default.
     */
    public GroupBean(String create_time, String create_user_name, String g_id, String g_member_count, String g_name, String g_notice, String g_notice_updatenick, String g_notice_updatetime, String g_notice_updateuid, String g_owner_name, String g_owner_user_uid, String g_status, String imIsInGroup, String max_member_count, String nickname_ingroup, String my_id, String msg_no_promt, String msg_top, boolean worldChat, String is_group_chat, String is_need_verify, String is_private_chat, String g_avatar_file_name, String role, String groupMemberList, String type, String forbidUpdateTime, String forbidExpireTime, String noticeUserHeader) {
        this.create_time = create_time;
        this.create_user_name = create_user_name;
        this.g_id = g_id;
        this.g_member_count = g_member_count;
        this.g_name = g_name;
        this.g_notice = g_notice;
        this.g_notice_updatenick = g_notice_updatenick;
        this.g_notice_updatetime = g_notice_updatetime;
        this.g_notice_updateuid = g_notice_updateuid;
        this.g_owner_name = g_owner_name;
        this.g_owner_user_uid = g_owner_user_uid;
        this.g_status = g_status;
        this.imIsInGroup = imIsInGroup;
        this.max_member_count = max_member_count;
        this.nickname_ingroup = nickname_ingroup;
        this.my_id = my_id;
        this.msg_no_promt = msg_no_promt;
        this.msg_top = msg_top;
        this.worldChat = worldChat;
        this.is_group_chat = is_group_chat;
        this.is_need_verify = is_need_verify;
        this.is_private_chat = is_private_chat;
        this.g_avatar_file_name = g_avatar_file_name;
        this.role = role;
        this.groupMemberList = groupMemberList;
        this.type = type;
        this.forbidUpdateTime = forbidUpdateTime;
        this.forbidExpireTime = forbidExpireTime;
        this.noticeUserHeader = noticeUserHeader;
    }

    /**
     * Leaves every field at its Java default; values then come from Gson or the setters.
     */
    public GroupBean() {
    }

    /**
     * Rebuilds an instance from a parcel by reading each value in exactly the order and type
     * writeToParcel wrote it. If one String were written after g_id but not read there, that value
     * would land in g_member_count and every later field would shift by one. Null strings survive,
     * because Parcel.readString returns null for a null written by writeString.
     */
    public GroupBean(Parcel in) {
        create_time = in.readString();
        create_user_name = in.readString();
        g_id = in.readString();
        g_member_count = in.readString();
        g_name = in.readString();
        g_notice = in.readString();
        g_notice_updatenick = in.readString();
        g_notice_updatetime = in.readString();
        g_notice_updateuid = in.readString();
        g_owner_name = in.readString();
        g_owner_user_uid = in.readString();
        g_status = in.readString();
        imIsInGroup = in.readString();
        max_member_count = in.readString();
        nickname_ingroup = in.readString();
        my_id = in.readString();
        msg_no_promt = in.readString();
        msg_top = in.readString();
        // Booleans cross the parcel as one byte: writeToParcel writes 1 for true and 0 for false,
        // and any non-zero byte reads back as true.
        worldChat = in.readByte() != 0;
        is_group_chat = in.readString();
        is_need_verify = in.readString();
        is_private_chat = in.readString();
        g_avatar_file_name = in.readString();
        joinGroupRequestNum = in.readString();
        role = in.readString();
        inviteBeUid = in.readString();
        initveBeNickName = in.readString();
        g_notice_uuid = in.readString();
        noticeTopStatus = in.readInt();
        isMemberShow = in.readInt();
        groupMemberList = in.readString();
        type = in.readString();
        forbidUpdateTime = in.readString();
        forbidExpireTime = in.readString();
        noticeUserHeader = in.readString();
        // Read here, after noticeUserHeader, because that is where writeToParcel puts it; moving
        // it to match the field declarations would misalign the last two values.
        isNoticeRead = in.readInt();
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(create_time);
        dest.writeString(create_user_name);
        dest.writeString(g_id);
        dest.writeString(g_member_count);
        dest.writeString(g_name);
        dest.writeString(g_notice);
        dest.writeString(g_notice_updatenick);
        dest.writeString(g_notice_updatetime);
        dest.writeString(g_notice_updateuid);
        dest.writeString(g_owner_name);
        dest.writeString(g_owner_user_uid);
        dest.writeString(g_status);
        dest.writeString(imIsInGroup);
        dest.writeString(max_member_count);
        dest.writeString(nickname_ingroup);
        dest.writeString(my_id);
        dest.writeString(msg_no_promt);
        dest.writeString(msg_top);
        dest.writeByte((byte) (worldChat ? 1 : 0));
        dest.writeString(is_group_chat);
        dest.writeString(is_need_verify);
        dest.writeString(is_private_chat);
        dest.writeString(g_avatar_file_name);
        dest.writeString(joinGroupRequestNum);
        dest.writeString(role);
        dest.writeString(inviteBeUid);
        dest.writeString(initveBeNickName);
        dest.writeString(g_notice_uuid);
        dest.writeInt(noticeTopStatus);
        dest.writeInt(isMemberShow);
        dest.writeString(groupMemberList);
        dest.writeString(type);
        dest.writeString(forbidUpdateTime);
        dest.writeString(forbidExpireTime);
        dest.writeString(noticeUserHeader);
        dest.writeInt(isNoticeRead);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this public static field by the name CREATOR to rebuild instances;
     * createFromParcel just delegates to the Parcel constructor.
     */
    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            // Lets the platform allocate a typed GroupBean array when unparcelling arrays; the
            // slots start as null.
            return new GroupBean[size];
        }
    };

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    /**
     * Null or empty reads as "-1", while setForbidExpireTime stores whatever it is given. For
     * example, a stored "" returns "-1".
     */
    public String getForbidExpireTime() {
        return TextUtils.isEmpty(forbidExpireTime) ? "-1" : forbidExpireTime;
    }

    /**
     * Null or empty reads as "0"; the setter stores its argument unchanged.
     */
    public String getForbidUpdateTime() {
        return TextUtils.isEmpty(forbidUpdateTime) ? "0" : forbidUpdateTime;
    }

    /**
     * Like the other plain getters here, this returns the field as stored, so callers may receive
     * null after a Gson parse or constructor call that did not supply the value.
     */
    public String getG_avatar_file_name() {
        return g_avatar_file_name;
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

    public String getG_notice() {
        return g_notice;
    }

    public String getG_notice_updatenick() {
        return g_notice_updatenick;
    }

    public String getG_notice_updatetime() {
        return g_notice_updatetime;
    }

    public String getG_notice_updateuid() {
        return g_notice_updateuid;
    }

    public String getG_notice_uuid() {
        return g_notice_uuid == null ? "" : g_notice_uuid;
    }

    public String getG_owner_name() {
        return g_owner_name;
    }

    public String getG_owner_user_uid() {
        return g_owner_user_uid;
    }

    public String getG_status() {
        return g_status;
    }

    public String getGroupMemberList() {
        return groupMemberList == null ? "" : groupMemberList;
    }

    public String getImIsInGroup() {
        return imIsInGroup;
    }

    public String getInitveBeNickName() {
        return initveBeNickName == null ? "" : initveBeNickName;
    }

    public String getInviteBeUid() {
        return inviteBeUid == null ? "" : inviteBeUid;
    }

    public int getIsMemberShow() {
        return isMemberShow;
    }

    public int getIsNoticeRead() {
        return isNoticeRead;
    }

    public String getIs_group_chat() {
        return is_group_chat == null ? "" : is_group_chat;
    }

    public String getIs_need_verify() {
        return is_need_verify == null ? "" : is_need_verify;
    }

    public String getIs_private_chat() {
        return is_private_chat == null ? "" : is_private_chat;
    }

    public String getJoinGroupRequestNum() {
        return joinGroupRequestNum == null ? "" : joinGroupRequestNum;
    }

    public String getMax_member_count() {
        return max_member_count;
    }

    /**
     * Paired with getMsg_no_promt over the same field, but this one maps null and empty to "0".
     * After setMsg_no_prom(null) the field holds "", so this returns "0" while getMsg_no_promt
     * returns "".
     */
    public String getMsg_no_prom() {
        return TextUtils.isEmpty(msg_no_promt) ? "0" : msg_no_promt;
    }

    /**
     * Raw value, which may be null when set through setMsg_no_promt, the constructor or Gson.
     */
    public String getMsg_no_promt() {
        return msg_no_promt;
    }

    /**
     * Only a null field yields "0". setMsg_top(null) stores "", and that reads back here as "",
     * not "0".
     */
    public String getMsg_top() {
        return msg_top == null ? "0" : msg_top;
    }

    public String getMy_id() {
        return my_id == null ? "" : my_id;
    }

    public String getNickname_ingroup() {
        return nickname_ingroup;
    }

    public int getNoticeTopStatus() {
        return noticeTopStatus;
    }

    public String getNoticeUserHeader() {
        return noticeUserHeader == null ? "" : noticeUserHeader;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    /**
     * Maps null to "", whereas setType stores its argument unchanged, so a null set there reads
     * back as "".
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public boolean getWorldChat() {
        return worldChat;
    }

    public boolean isSelect() {
        return isSelect;
    }


    /**
     * Reads the same field as getWorldChat.
     */
    public boolean isWorldChat() {
        return worldChat;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public void setForbidExpireTime(String forbidExpireTime) {
        this.forbidExpireTime = forbidExpireTime;
    }

    public void setForbidUpdateTime(String forbidUpdateTime) {
        this.forbidUpdateTime = forbidUpdateTime;
    }

    public void setG_avatar_file_name(String g_avatar_file_name) {
        this.g_avatar_file_name = g_avatar_file_name;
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

    public void setG_notice(String g_notice) {
        this.g_notice = g_notice;
    }

    public void setG_notice_updatenick(String g_notice_updatenick) {
        this.g_notice_updatenick = g_notice_updatenick;
    }

    public void setG_notice_updatetime(String g_notice_updatetime) {
        this.g_notice_updatetime = g_notice_updatetime;
    }

    public void setG_notice_updateuid(String g_notice_updateuid) {
        this.g_notice_updateuid = g_notice_updateuid;
    }

    public void setG_notice_uuid(String g_notice_uuid) {
        this.g_notice_uuid = g_notice_uuid;
    }

    public void setG_owner_name(String g_owner_name) {
        this.g_owner_name = g_owner_name;
    }

    public void setG_owner_user_uid(String g_owner_user_uid) {
        this.g_owner_user_uid = g_owner_user_uid;
    }

    public void setG_status(String g_status) {
        this.g_status = g_status;
    }

    public void setGroupMemberList(String groupMemberList) {
        this.groupMemberList = groupMemberList;
    }

    public void setImIsInGroup(String imIsInGroup) {
        this.imIsInGroup = imIsInGroup;
    }

    public void setInitveBeNickName(String initveBeNickName) {
        this.initveBeNickName = initveBeNickName;
    }

    public void setInviteBeUid(String inviteBeUid) {
        this.inviteBeUid = inviteBeUid;
    }

    public void setIsMemberShow(int isMemberShow) {
        this.isMemberShow = isMemberShow;
    }

    public void setIsNoticeRead(int isNoticeRead) {
        this.isNoticeRead = isNoticeRead;
    }

    /**
     * This setter and those below that test for null store "" in its place. The remaining setters,
     * such as setType and setMsg_no_promt, store null as given.
     */
    public void setIs_group_chat(String is_group_chat) {
        this.is_group_chat = is_group_chat == null ? "" : is_group_chat;
    }

    public void setIs_need_verify(String is_need_verify) {
        this.is_need_verify = is_need_verify == null ? "" : is_need_verify;
    }

    public void setIs_private_chat(String is_private_chat) {
        this.is_private_chat = is_private_chat == null ? "" : is_private_chat;
    }

    public void setJoinGroupRequestNum(String joinGroupRequestNum) {
        this.joinGroupRequestNum = joinGroupRequestNum == null ? "" : joinGroupRequestNum;
    }

    public void setMax_member_count(String max_member_count) {
        this.max_member_count = max_member_count;
    }

    /**
     * Normalizes null to "" before storing; the getter of the same spelling then turns that ""
     * into "0".
     */
    public void setMsg_no_prom(String msg_no_promt) {
        this.msg_no_promt = msg_no_promt == null ? "" : msg_no_promt;
    }

    /**
     * Stores the value unchanged, null included; getMsg_no_promt returns it as is.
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

    public void setNickname_ingroup(String nickname_ingroup) {
        this.nickname_ingroup = nickname_ingroup;
    }

    public void setNoticeTopStatus(int noticeTopStatus) {
        this.noticeTopStatus = noticeTopStatus;
    }

    public void setNoticeUserHeader(String noticeUserHeader) {
        this.noticeUserHeader = noticeUserHeader == null ? "" : noticeUserHeader;
    }

    public void setRole(String role) {
        this.role = role == null ? "" : role;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorldChat(boolean worldChat) {
        this.worldChat = worldChat;
    }
}
