/*
 * Base for group message bodies with a group id, a reason and a user id. ApplyJoinGroupBody and
 * ApplyJoinGroupResponseBody extend it. Setters store values as given, null included, and each
 * getter returns "" in place of null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class BaseGroupMsgBody {
    private String gid;
    private String reason;
    private String uid;

    public String getGid() {
        // A null gid, for example from a missing key, reads back as "".
        return gid == null ? "" : gid;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
