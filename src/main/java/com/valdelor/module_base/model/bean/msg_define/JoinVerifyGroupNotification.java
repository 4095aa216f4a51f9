/*
 * Adds nick and status strings to whatever BaseGroupMsgBody carries. The getters return "" when a
 * field is null, and the setters keep null as given.
 */
package com.valdelor.module_base.model.bean.msg_define;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.BaseGroupMsgBody;

/**
 * <p>描述：修改群信息</p>
 */
@Keep
public class JoinVerifyGroupNotification extends BaseGroupMsgBody {
    private String nick;
    private String status;

    public String getNick() {
        return nick == null ? "" : nick;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
