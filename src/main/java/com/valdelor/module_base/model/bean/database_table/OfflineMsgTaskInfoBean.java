/*
 * Holds the state of an offline-message fetch for one owner and one peer uid or group id: page
 * number, newest and oldest local message ids, a group flag and a long count of unread messages.
 * It has accessors only and no other behaviour.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

@Keep
public class OfflineMsgTaskInfoBean {
    private long _id;
    private String myUid;//本人uid
    private String uid_gid;//对方uid（群聊时：群id）
    private int page;//页数
    private boolean isGroup;//是否是群聊
    private String sMsgId;//本地最大（最新）消息ID
    private String endmsgId;//本地最小（最后的）消息ID
    private long count;//未读数量

    public OfflineMsgTaskInfoBean() {
    }

    /**
     * The argument order differs from the field order: page comes before sMsgId and endmsgId, and
     * isGroup follows them, so positional callers must match this signature and not the field
     * list.
     */
    public OfflineMsgTaskInfoBean(long _id, String myUid, String uid_gid, int page, String sMsgId, String endmsgId, boolean isGroup, long count) {
        this._id = _id;
        this.myUid = myUid;
        this.uid_gid = uid_gid;
        this.page = page;
        this.sMsgId = sMsgId;
        this.endmsgId = endmsgId;
        this.isGroup = isGroup;
        this.count = count;
    }

    public long getCount() {
        return this.count;
    }

    /**
     * The String getters turn null into "", while the setters store null unchanged.
     */
    public String getEndmsgId() {
        return this.endmsgId == null ? "" : endmsgId;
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

    public String getSMsgId() {
        return this.sMsgId == null ? "" : sMsgId;
    }

    public String getUid_gid() {
        return this.uid_gid == null ? "" : uid_gid;
    }

    public long get_id() {
        return this._id;
    }

    public boolean isGroup() {
        return this.isGroup;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setEndmsgId(String endmsgId) {
        this.endmsgId = endmsgId;
    }

    /**
     * setGroup and setIsGroup are interchangeable; both write isGroup.
     */
    public void setGroup(boolean group) {
        this.isGroup = group;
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

    public void setSMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }

    public void setUid_gid(String uid_gid) {
        this.uid_gid = uid_gid;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
