/*
 * Adds one nick value to BaseGroupMsgBody; getNick returns "" for null, and the setter stores null
 * as given.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class GroupKingChangeBody extends BaseGroupMsgBody {
    private String nick ;

    public String getNick() {
        return nick == null ? "" : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
