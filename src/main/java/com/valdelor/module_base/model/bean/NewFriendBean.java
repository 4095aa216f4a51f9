/*
 * Built through its setters and then serialised. The private fields have no getters, so only
 * reflection reads them, and @Keep keeps their names intact under shrinking.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

/**
 * A member of a group being created, as the server takes it in groupMemberParams.
 */
@Keep
public class NewFriendBean {
    private String userUid;
    private String nickName;

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
