/*
 * Carries the paging state kept for fetching one conversation's message history: the owner's uid,
 * the peer uid or group id, the newest and oldest local message ids, a page number, a group flag
 * and an enabled flag. It has no logic beyond accessors, and several fields have two getter or
 * setter spellings that reach the same field.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

@Keep
public class HistoryMsgBeanTask {
    private long _id;
    private String myUid;//本人uid
    private String uid_gid;//对方uid（群聊时：群id）
    private String sMsgIdOne;//本地最大（最新）消息ID
    private String sMsgIdTwo;//本地最小（最后的）消息ID
    private int page;//页数
    private boolean isGroup;//是否是群聊
    private boolean isEnable;//是否启用

    public HistoryMsgBeanTask() {
    }

    /**
     * Stores every argument as given, nulls included; only some getters later turn null into an
     * empty string.
     */
    public HistoryMsgBeanTask(long _id, String myUid, String uid_gid, String sMsgIdOne, String sMsgIdTwo, int page, boolean isGroup, boolean isEnable) {
        this._id = _id;
        this.myUid = myUid;
        this.uid_gid = uid_gid;
        this.sMsgIdOne = sMsgIdOne;
        this.sMsgIdTwo = sMsgIdTwo;
        this.page = page;
        this.isGroup = isGroup;
        this.isEnable = isEnable;
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public boolean getIsGroup() {
        return this.isGroup;
    }

    public String getMyUid() {
        return this.myUid == null ? "" : myUid;
    }

    public int getPage() {
        return this.page;
    }

    /**
     * getSMsgIdOne and getSMsgIdTwo return the raw field, which may be null, while getsMsgIdOne
     * and getsMsgIdTwo return "" for null, so pick the accessor by whether the caller can handle
     * null.
     */
    public String getSMsgIdOne() {
        return this.sMsgIdOne;
    }

    public String getSMsgIdTwo() {
        return this.sMsgIdTwo;
    }

    public String getUid_gid() {
        return this.uid_gid == null ? "" : uid_gid;
    }

    public long get_id() {
        return this._id;
    }

    public String getsMsgIdOne() {
        return this.sMsgIdOne == null ? "" : sMsgIdOne;
    }

    public String getsMsgIdTwo() {
        return this.sMsgIdTwo == null ? "" : sMsgIdTwo;
    }

    public boolean isEnable() {
        return this.isEnable;
    }

    public boolean isGroup() {
        return this.isGroup;
    }

    /**
     * setEnable and setIsEnable write the same field, as do setGroup and setIsGroup; isEnable()
     * and getIsEnable() read it back identically.
     */
    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public void setGroup(boolean group) {
        this.isGroup = group;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSMsgIdOne(String sMsgIdOne) {
        this.sMsgIdOne = sMsgIdOne;
    }

    public void setSMsgIdTwo(String sMsgIdTwo) {
        this.sMsgIdTwo = sMsgIdTwo;
    }

    public void setUid_gid(String uid_gid) {
        this.uid_gid = uid_gid;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public void setsMsgIdOne(String sMsgIdOne) {
        this.sMsgIdOne = sMsgIdOne;
    }

    public void setsMsgIdTwo(String sMsgIdTwo) {
        this.sMsgIdTwo = sMsgIdTwo;
    }
}
