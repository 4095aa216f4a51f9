/*
 * Represents one conversation record: the other party, the last message shown, read and error
 * flags, the draft, offline and group-apply counters, and a pinned flag. Most boolean flags have
 * two accessor pairs (isX/setX and getIsX/setIsX) that read and write the same field, so either
 * naming convention sees the same value. String getters return "" for null (msg_time2 returns
 * "0"), while setters store null as given. Two copies are offered: the static
 * clone(ConversationBean) rebuilds a new object through the getters and drops isMeSend, while the
 * instance clone() is a shallow Object.clone that copies every field verbatim, nulls included.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Cloneable is what lets super.clone() in the instance clone() succeed instead of
 * throwing CloneNotSupportedException.
 */
@Keep
public class ConversationBean implements Cloneable {

    /**
     * id
     */
    private Long id;
    /**
     * 是否是发送的
     */
    private boolean isMeSend;
    /**
     * fid
     */
    private String fid;

    /**
     * 聊天类型
     */
    private String chat_type;

    /**
     * 是否已读
     */
    private boolean isRead;

    /**
     * 是否发送失败
     */
    private boolean isSendError;

    /**
     * 当前用户的ID
     */
    private String myId;
    /**
     * 对方的ID（个人ID或群id）
     */
    private String counterId;
    /**
     * 草稿
     */
    private String draft;
    /**
     * 离线消息的条数
     */
    private int offline_num;
    /**
     * 离线消息是否累计
     */
    private boolean isCumulativeOffNum;
    /**
     * 是否置顶
     */
    private boolean isTop;

    /**
     * 是否是好友
     */
    private String isFriend;

    /**
     * 个人昵称或群名称
     */
    private String nickname;

    /**
     * 要显示的头像缓存地址
     */
    private transient String avatarFileName;

    /**
     * 最后一条消息的内容
     */
    private String msg_content;

    /**
     * 群名称
     */
    private String g_name;

    /**
     * 最后一条消息的类型（简单显示）
     */
    private String msg_type;

    /**
     * 是否屏蔽接收消息
     */
    private boolean isNoProm;

    /**
     * 最近一条消息的时间
     */
    private String msg_time2;

    /**
     * 扩展字段
     */
    private String ext1;

    /**
     * 群id
     */
    private String g_id;

    /**
     * 群申请数量
     */
    private int groupApplyNum;
    /**
     * 是否有群申请通知
     */
    private boolean isHaveGroupApply;
    /**
     * 是在群里@我的消息
     */
    private boolean isAtMe;
    /**
     * 消息指纹
     */
    private String msgFp;
    /**
     * 是否有转给我的还未领取的转账
     */
    private String haveTransferMeNoClaim;

    /**
     * Leaves every field at its default: null references, false flags and zero counts; the getters
     * then supply "" (or "0" for msg_time2) for the null Strings.
     */
    public ConversationBean() {
        // 默认构造方法
    }

    public boolean isAtMe() {
        return isAtMe;
    }

    /**
     * Reads "" for an unset fingerprint, but setMsgFp stores null unchanged, so the field itself
     * can still be null.
     */
    public String getMsgFp() {
        return msgFp == null ? "" : msgFp;
    }

    public void setAtMe(boolean atMe) {
        isAtMe = atMe;
    }

    public void setMsgFp(String msgFp) {
        this.msgFp = msgFp;
    }

    public boolean isHaveGroupApply() {
        return isHaveGroupApply;
    }

    public void setHaveGroupApply(boolean haveGroupApply) {
        isHaveGroupApply = haveGroupApply;
    }

    public int getGroupApplyNum() {
        return groupApplyNum;
    }

    /**
     * No range check: negative or stale counts are stored as given.
     */
    public void setGroupApplyNum(int groupApplyNum) {
        this.groupApplyNum = groupApplyNum;
    }

    /**
     * Same field as isAtMe(); setAtMe and setIsAtMe both write it, so the two pairs are
     * interchangeable.
     */
    public boolean getIsAtMe() {
        return isAtMe;
    }

    public void setIsAtMe(boolean atMe) {
        isAtMe = atMe;
    }

    public void setIsHaveGroupApply(boolean haveGroupApply) {
        isHaveGroupApply = haveGroupApply;
    }

    public boolean getIsHaveGroupApply() {
        return isHaveGroupApply;
    }

    public String getG_id() {
        return g_id == null ? "" : g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getFid() {
        return fid == null ? "" : fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    @Nullable
    public String getHaveTransferMeNoClaim() {
        return haveTransferMeNoClaim == null ? "" : haveTransferMeNoClaim;
    }

    public void setHaveTransferMeNoClaim(String haveTransferMeNoClaim) {
        this.haveTransferMeNoClaim = haveTransferMeNoClaim;
    }

    /**
     * id is a boxed Long with no substitute, so a fresh bean returns null here until an id is
     * assigned.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * isMeSend has only this one accessor pair, and neither the full constructor nor the static
     * clone sets it, so both of those leave it false.
     */
    public boolean isMeSend() {
        return isMeSend;
    }

    public void setMeSend(boolean meSend) {
        isMeSend = meSend;
    }

    public String getMsg_time2() {
        // Unlike the other String getters, an unset time reads as "0", so parsing it as a number
        // gives zero instead of failing on an empty string.
        return msg_time2 == null ? "0" : msg_time2;
    }

    public void setMsg_time2(String msg_time2) {
        this.msg_time2 = msg_time2;
    }

    public String getG_name() {
        return g_name == null ? "" : g_name;
    }

    public void setG_name(String g_name) {
        this.g_name = g_name;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getIsFriend() {
        return isFriend == null ? "" : isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getExt1() {
        return ext1 == null ? "" : ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getCounterId() {
        return counterId == null ? "" : counterId;
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
    }

    public String getMyId() {
        return myId == null ? "" : myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getDraft() {
        return draft == null ? "" : draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getOffline_num() {
        return offline_num;
    }

    /**
     * No check on the value, so negative counts are stored as given.
     */
    public void setOffline_num(int offline_num) {
        this.offline_num = offline_num;
    }

    /**
     * Same field as isCumulativeOffNum(); both setter names write it.
     */
    public boolean getIsCumulativeOffNum() {
        return isCumulativeOffNum;
    }

    public void setIsCumulativeOffNum(boolean cumulativeOffNum) {
        isCumulativeOffNum = cumulativeOffNum;
    }

    public boolean isCumulativeOffNum() {
        return isCumulativeOffNum;
    }

    public void setCumulativeOffNum(boolean cumulativeOffNum) {
        isCumulativeOffNum = cumulativeOffNum;
    }

    /**
     * The backing field is transient, so serializers that honour the modifier leave it out, yet
     * both clone methods still copy it.
     */
    public String getAvatarFileName() {
        return avatarFileName == null ? "" : avatarFileName;
    }

    public void setAvatarFileName(String avatarFileName) {
        this.avatarFileName = avatarFileName;
    }

    public String getMsg_content() {
        return msg_content == null ? "" : msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }


    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMsg_type() {
        return msg_type == null ? "" : msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public boolean isNoProm() {
        return isNoProm;
    }

    public void setNoProm(boolean noProm) {
        isNoProm = noProm;
    }

    public boolean getIsNoProm() {
        return isNoProm;
    }

    public void setIsNoProm(boolean noProm) {
        isNoProm = noProm;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean read) {
        isRead = read;
    }

    public boolean isSendError() {
        return isSendError;
    }

    public void setSendError(boolean sendError) {
        isSendError = sendError;
    }

    public boolean getIsSendError() {
        return isSendError;
    }

    public void setIsSendError(boolean sendError) {
        isSendError = sendError;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean top) {
        isTop = top;
    }

    public String getChat_type() {
        return chat_type == null ? "" : chat_type;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    /**
     * Sets every field except isMeSend and avatarFileName, storing arguments without null
     * substitution, so isMeSend stays false and avatarFileName null. The parameter order differs
     * from the field order and runs many String parameters side by side, so swapping two of them
     * still compiles.
     */
    public ConversationBean(Long id, String myId, String counterId, boolean isTop, String draft, String chat_type, String fid,
                            String g_id, String g_name, String isFriend, String msg_content, String ext1, String msg_time2,
                            String msg_type, String nickname, boolean isNoProm,
                            boolean isSendError, boolean isRead, int offline_num,
                            boolean isCumulativeOffNum,boolean isHaveGroupApply,
                            int groupApplyNum, boolean isAtMe, String msgFp, String haveTransferMeNoClaim) {

        this.id = id;
        this.myId = myId;
        this.counterId = counterId;
        this.isTop = isTop;
        this.draft = draft;
        this.chat_type = chat_type;
        this.fid = fid;
        this.g_id = g_id;
        this.g_name = g_name;
        this.isFriend = isFriend;
        this.msg_content = msg_content;
        this.ext1 = ext1;
        this.msg_time2 = msg_time2;
        this.msg_type = msg_type;
        this.nickname = nickname;
        this.isNoProm = isNoProm;
        this.isSendError = isSendError;
        this.isRead = isRead;
        this.offline_num = offline_num;
        this.isCumulativeOffNum = isCumulativeOffNum;
        this.isHaveGroupApply = isHaveGroupApply;
        this.groupApplyNum = groupApplyNum;
        this.isAtMe = isAtMe;
        this.msgFp = msgFp;
        this.haveTransferMeNoClaim = haveTransferMeNoClaim;
    }


    /**
     * Builds a field-by-field copy through the getters. Null strings in the source therefore
     * arrive as "" in the copy, and a null msg_time2 arrives as "0". isMeSend is not copied, so
     * the copy holds false for it.
     */
    public static ConversationBean clone(ConversationBean con) {
        // Starts from the default constructor, so isMeSend keeps its default false; con must not
        // be null, or the first getter call below throws NullPointerException.
        ConversationBean conversationRecord = new ConversationBean();
        conversationRecord.setCounterId(con.getCounterId());
        conversationRecord.setFid(con.getFid());
        conversationRecord.setIsRead(con.getIsRead());
        conversationRecord.setIsSendError(con.getIsSendError());
        conversationRecord.setOffline_num(con.getOffline_num());
        conversationRecord.setIsCumulativeOffNum(con.getIsCumulativeOffNum());
        conversationRecord.setG_id(con.getG_id());
        // Copied even though the field is transient, so the copy keeps the cached avatar name.
        conversationRecord.setAvatarFileName(con.getAvatarFileName());
        conversationRecord.setMsg_type(con.getMsg_type());
        conversationRecord.setMsg_content(con.getMsg_content());
        conversationRecord.setIsHaveGroupApply(con.getIsHaveGroupApply());
        conversationRecord.setChat_type(con.getChat_type());
        conversationRecord.setMyId(con.getMyId());
        conversationRecord.setDraft(con.getDraft());
        conversationRecord.setIsAtMe(con.getIsAtMe());
        conversationRecord.setIsNoProm(con.getIsNoProm());
        conversationRecord.setIsTop(con.getIsTop());
        conversationRecord.setExt1(con.getExt1());
        conversationRecord.setG_name(con.getG_name());
        conversationRecord.setGroupApplyNum(con.getGroupApplyNum());
        // getId has no null substitute, so a null id stays null, and a set id gives the copy the
        // same id value.
        conversationRecord.setId(con.getId());
        conversationRecord.setIsFriend(con.getIsFriend());
        conversationRecord.setMsg_time2(con.getMsg_time2());
        conversationRecord.setNickname(con.getNickname());
        conversationRecord.setHaveTransferMeNoClaim(con.getHaveTransferMeNoClaim());
        conversationRecord.setMsgFp(con.getMsgFp());
        return conversationRecord;
    }

    @NonNull
    @Override
    public ConversationBean clone() {
        // Object.clone copies every field, isMeSend and avatarFileName included, without running a
        // constructor or the getter substitutions. Strings and the Long id are shared, and since
        // both types are immutable, later setter calls on one object do not affect the other.
        ConversationBean cloned = null;
        try {
            cloned = (ConversationBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // CloneNotSupportedException arises only for classes that do not implement Cloneable,
            // so with the declaration above this branch is not reached.
            e.printStackTrace();
        }
        return cloned;
    }
}
