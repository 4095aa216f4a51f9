/*
 * Bus event pairing one MsgBean with an isSelf flag, both public fields that the accessors also
 * read and write.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

public class DeleteFriendEvent {

    public MsgBean msgBean;
    public boolean isSelf;

    public MsgBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(MsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }
}
