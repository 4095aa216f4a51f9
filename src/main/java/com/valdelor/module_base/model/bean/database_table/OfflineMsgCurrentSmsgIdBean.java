/*
 * Records the newest local message id for one owner uid and one peer uid or group id, together
 * with a group flag and a row id. It is a plain holder with no logic.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

@Keep
public class OfflineMsgCurrentSmsgIdBean {
    private long _id;
    private String myUid;//本人uid
    private String uid_gid;//对方uid（群聊时：群id）
    private String sMsgId;//本地最大（最新）消息ID
    private boolean isGroup;//是否是群聊

    public OfflineMsgCurrentSmsgIdBean() {
    }

    /**
     * Each parameter maps onto the field of the same name, in declaration order.
     */
    public OfflineMsgCurrentSmsgIdBean(long _id, String myUid, String uid_gid, String sMsgId, boolean isGroup) {
        this._id = _id;
        this.myUid = myUid;
        this.uid_gid = uid_gid;
        this.sMsgId = sMsgId;
        this.isGroup = isGroup;
    }

    public boolean getIsGroup() {
        return this.isGroup;
    }

    /**
     * Unlike the sibling beans here, every getter returns the field as stored, so null values
     * reach callers unchanged.
     */
    public String getMyUid() {
        return this.myUid;
    }

    public String getSMsgId() {
        return this.sMsgId;
    }

    public String getUid_gid() {
        return this.uid_gid;
    }

    public long get_id() {
        return this._id;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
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
