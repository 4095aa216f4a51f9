/*
 * Adds a status and a nick string to BaseGroupMsgBody. Both getters turn null into "", while the
 * setters store null as given.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class EstoppelGroupBody extends BaseGroupMsgBody {
    private String status;
    private String nick;

    public String getNick() {
        return null == nick ? "" : nick;
    }

    public String getStatus() {
        return null == status ? "" : status;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
