/*
 * Serializable holder for a group id and name, a remark, and a user's head, id and name. All six
 * fields are strings, and each is normalized to "" both in its setter and in its getter, so reads
 * never return null even on an instance that was deserialized or never set. Because the class is
 * Serializable, changing its fields changes its serialized form.
 */
package com.valdelor.lite.model.bean;

import java.io.Serializable;

public class ShockRemindBean implements Serializable {

    private String gid;
    private String groupName;
    private String remark;
    private String userHead;
    private String userId;
    private String userName;

    public String getGid() {
        return gid == null ? "" : gid;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getUserHead() {
        return userHead == null ? "" : userHead;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setGid(String gid) {
        this.gid = gid == null ? "" : gid;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName == null ? "" : groupName;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead == null ? "" : userHead;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }
}
