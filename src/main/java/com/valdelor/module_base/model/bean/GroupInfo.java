/*
 * Carries one group's details, with counts and flags as int and text as String, and converts them
 * into a GroupBean through transformGroupBean. That method reads nearly every value through the
 * getters. So the null-to-"" defaults of the forbid times, noticeId and noticeUserHeader carry
 * into GroupBean, while other null Strings stay null. Ints become decimal text by string
 * concatenation, the member list becomes one JSON string, and the owner id of the row comes from
 * the application instance. Setters store values unchecked, except setNoticeId and
 * setNoticeUserHeader, which turn null into "".
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.List;

import app.net.GsonHolder;

@Keep
public class GroupInfo {
    /**
     * createTime and the other time fields are kept as text exactly as received; nothing here
     * parses or converts them.
     */
    private String createTime;
    private String createUserName;
    /**
     * getForbidExpireTime and getForbidUpdateTime return "" in place of null, so
     * transformGroupBean never hands null to GroupBean for these two.
     */
    private String forbidExpireTime;
    private String forbidUpdateTime;
    private String groupAvatarFileName;
    private String groupId;
    /**
     * Kept as int here but handed to GroupBean as text, as are groupOwnerUserId, groupStatus,
     * joinGroupRequestNum, maxMemberCount and type.
     */
    private int groupMemberCount;
    /**
     * transformGroupBean reads this through getGroupMemberList and passes the result to the
     * serializer as is, null included.
     */
    private List<GroupMemberListBean> groupMemberList;
    private String groupName;
    private String groupNotice;
    private String groupNoticeUpdateNick;
    private String groupNoticeUpdateTime;
    private String groupNoticeUpdateUid;
    private String groupNoticeUuid;
    private String groupOwnerName;
    private int groupOwnerUserId;
    private int groupStatus;
    /**
     * isGroupChat, isInGroup, isNeedVerify and isPrivateChat reach GroupBean as text; isMemberShow
     * is the one flag among them passed as an int.
     */
    private int isGroupChat;
    private int isInGroup;
    private int isMemberShow;
    private int isNeedVerify;
    private int isPrivateChat;
    private int joinGroupRequestNum;
    private int maxMemberCount;
    /**
     * msgNoPromt and msgTop are Strings here and pass to GroupBean unchanged, null included.
     */
    private String msgNoPromt;
    private String msgTop;
    private String nicknameIngroup;
    /**
     * noticeId and noticeUserHeader start null; their setters and getters both map null to "". The
     * getters still guard because a field that was never set is still null.
     */
    private String noticeId;
    private int noticeReadStatus;
    private int noticeTopStatus;
    private String noticeUserHeader;
    private String role;
    private int type;

    /**
     * Static, and takes a GroupInfo that must be non-null; it returns a new GroupBean and only
     * calls getters on groupInfo, so the input is not changed. Fields are copied one by one with
     * no validation, so a field added to either class needs its own line here.
     */
    public static GroupBean transformGroupBean(GroupInfo groupInfo) {
        GroupBean groupBean = new GroupBean();
        groupBean.setCreate_time(groupInfo.getCreateTime());
        groupBean.setCreate_user_name(groupInfo.getCreateUserName());
        groupBean.setG_id(groupInfo.getGroupId());
        // An int plus "" gives its decimal text: 12 members becomes "12", and a count never set is
        // 0 and becomes "0", never null.
        groupBean.setG_member_count(groupInfo.getGroupMemberCount() + "");
        groupBean.setG_name(groupInfo.getGroupName());
        groupBean.setG_notice(groupInfo.getGroupNotice());
        groupBean.setG_notice_updatetime(groupInfo.getGroupNoticeUpdateTime());
        groupBean.setG_notice_updateuid(groupInfo.getGroupNoticeUpdateUid());
        groupBean.setG_owner_name(groupInfo.getGroupOwnerName());
        groupBean.setG_owner_user_uid(groupInfo.getGroupOwnerUserId() + "");
        groupBean.setG_status(groupInfo.getGroupStatus() + "");
        // Reads the isInGroup field directly; it is the same value getIsInGroup returns.
        groupBean.setImIsInGroup(groupInfo.isInGroup + "");
        groupBean.setMax_member_count(groupInfo.getMaxMemberCount() + "");
        groupBean.setNickname_ingroup(groupInfo.getNicknameIngroup());
        // Comes from the user info held by BaseApplication, not from groupInfo; getUserInfoBean
        // must return a non-null object here or this line throws.
        groupBean.setMy_id(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        groupBean.setMsg_no_promt(groupInfo.getMsgNoPromt());
        groupBean.setMsg_top(groupInfo.getMsgTop());
        // Always false for a GroupBean built here, whatever groupInfo holds.
        groupBean.setWorldChat(false);
        groupBean.setIs_group_chat(groupInfo.getIsGroupChat() + "");
        groupBean.setIs_need_verify(groupInfo.getIsNeedVerify() + "");
        groupBean.setIs_private_chat(groupInfo.getIsPrivateChat() + "");
        groupBean.setG_avatar_file_name(groupInfo.getGroupAvatarFileName());
        groupBean.setJoinGroupRequestNum(groupInfo.getJoinGroupRequestNum() + "");
        groupBean.setRole(groupInfo.getRole());
        // 成员列表以 JSON 字符串保存
        String member_list = GsonHolder.getGson().toJson(groupInfo.getGroupMemberList());
        groupBean.setGroupMemberList(member_list);
        groupBean.setType(groupInfo.getType() + "");
        groupBean.setG_notice_updatenick(groupInfo.getGroupNoticeUpdateNick());
        // Filled from noticeId, which reads as "" when null; groupNoticeUuid is not used for this.
        groupBean.setG_notice_uuid(groupInfo.getNoticeId());
        groupBean.setForbidUpdateTime(groupInfo.getForbidUpdateTime());
        groupBean.setForbidExpireTime(groupInfo.getForbidExpireTime());
        // These four ints are passed without the "" conversion used above.
        groupBean.setIsNoticeRead(groupInfo.getNoticeReadStatus());
        groupBean.setNoticeTopStatus(groupInfo.getNoticeTopStatus());
        groupBean.setIsMemberShow(groupInfo.getIsMemberShow());
        groupBean.setNoticeUserHeader(groupInfo.getNoticeUserHeader());
        return groupBean;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getForbidExpireTime() {
        return forbidExpireTime == null ? "" : forbidExpireTime;
    }

    public String getForbidUpdateTime() {
        return forbidUpdateTime == null ? "" : forbidUpdateTime;
    }

    public String getGroupAvatarFileName() {
        return groupAvatarFileName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public List<GroupMemberListBean> getGroupMemberList() {
        return groupMemberList;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public String getGroupNoticeUpdateNick() {
        return groupNoticeUpdateNick;
    }

    public String getGroupNoticeUpdateTime() {
        return groupNoticeUpdateTime;
    }

    public String getGroupNoticeUpdateUid() {
        return groupNoticeUpdateUid;
    }

    public String getGroupNoticeUuid() {
        return groupNoticeUuid;
    }

    public String getGroupOwnerName() {
        return groupOwnerName;
    }

    public int getGroupOwnerUserId() {
        return groupOwnerUserId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public int getIsGroupChat() {
        return isGroupChat;
    }

    public int getIsInGroup() {
        return isInGroup;
    }

    public int getIsMemberShow() {
        return isMemberShow;
    }

    public int getIsNeedVerify() {
        return isNeedVerify;
    }

    public int getIsPrivateChat() {
        return isPrivateChat;
    }

    public int getJoinGroupRequestNum() {
        return joinGroupRequestNum;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public String getMsgNoPromt() {
        return msgNoPromt;
    }

    public String getMsgTop() {
        return msgTop;
    }

    public String getNicknameIngroup() {
        return nicknameIngroup;
    }

    public String getNoticeId() {
        return noticeId == null ? "" : noticeId;
    }

    public int getNoticeReadStatus() {
        return noticeReadStatus;
    }

    public int getNoticeTopStatus() {
        return noticeTopStatus;
    }

    public String getNoticeUserHeader() {
        return noticeUserHeader == null ? "" : noticeUserHeader;
    }

    public String getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setForbidExpireTime(String forbidExpireTime) {
        this.forbidExpireTime = forbidExpireTime;
    }

    public void setForbidUpdateTime(String forbidUpdateTime) {
        this.forbidUpdateTime = forbidUpdateTime;
    }

    public void setGroupAvatarFileName(String groupAvatarFileName) {
        this.groupAvatarFileName = groupAvatarFileName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public void setGroupMemberList(List<GroupMemberListBean> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public void setGroupNoticeUpdateNick(String groupNoticeUpdateNick) {
        this.groupNoticeUpdateNick = groupNoticeUpdateNick;
    }

    public void setGroupNoticeUpdateTime(String groupNoticeUpdateTime) {
        this.groupNoticeUpdateTime = groupNoticeUpdateTime;
    }

    public void setGroupNoticeUpdateUid(String groupNoticeUpdateUid) {
        this.groupNoticeUpdateUid = groupNoticeUpdateUid;
    }

    public void setGroupNoticeUuid(String groupNoticeUuid) {
        this.groupNoticeUuid = groupNoticeUuid;
    }

    public void setGroupOwnerName(String groupOwnerName) {
        this.groupOwnerName = groupOwnerName;
    }

    public void setGroupOwnerUserId(int groupOwnerUserId) {
        this.groupOwnerUserId = groupOwnerUserId;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setIsGroupChat(int isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    public void setIsInGroup(int isInGroup) {
        this.isInGroup = isInGroup;
    }

    public void setIsMemberShow(int isMemberShow) {
        this.isMemberShow = isMemberShow;
    }

    public void setIsNeedVerify(int isNeedVerify) {
        this.isNeedVerify = isNeedVerify;
    }

    public void setIsPrivateChat(int isPrivateChat) {
        this.isPrivateChat = isPrivateChat;
    }

    public void setJoinGroupRequestNum(int joinGroupRequestNum) {
        this.joinGroupRequestNum = joinGroupRequestNum;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public void setMsgNoPromt(String msgNoPromt) {
        this.msgNoPromt = msgNoPromt;
    }

    public void setMsgTop(String msgTop) {
        this.msgTop = msgTop;
    }

    public void setNicknameIngroup(String nicknameIngroup) {
        this.nicknameIngroup = nicknameIngroup;
    }

    public void setNoticeId(String noticeId) {
        // Unlike most setters here, this one stores "" for null, so the field stays null only if
        // it is never set.
        this.noticeId = noticeId == null ? "" : noticeId;
    }

    public void setNoticeReadStatus(int noticeReadStatus) {
        this.noticeReadStatus = noticeReadStatus;
    }

    public void setNoticeTopStatus(int noticeTopStatus) {
        this.noticeTopStatus = noticeTopStatus;
    }

    public void setNoticeUserHeader(String noticeUserHeader) {
        this.noticeUserHeader = noticeUserHeader == null
                ? ""
                : noticeUserHeader;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One member entry holding a nickname, a numeric role and a numeric user id, with no null
     * handling. Its role is an int, while GroupInfo.role is a String.
     */
    @Keep
    public static class GroupMemberListBean {
        private String nickName;
        private int role;
        private int userId;

        public String getNickName() {
            return nickName;
        }

        public int getRole() {
            return role;
        }

        public int getUserId() {
            return userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
