/*
 * Bus event wrapping one MsgBean, passed in through the constructor and replaceable later through
 * setMsgBean; the getter may return null.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

public class KingChangeEvent {
    private MsgBean mMsgBean;

    public KingChangeEvent(MsgBean msgBean) {
        this.mMsgBean = msgBean;
    }

    public MsgBean getMsgBean() {
        return mMsgBean;
    }

    public void setMsgBean(MsgBean msgBean) {
        this.mMsgBean = msgBean;
    }
}
