/*
 * Immutable bus event: the MsgBean and the verification flag are final, set once in the
 * constructor and only read afterwards.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

/**
 * description： 修改未验证，已验证
 */
public class GroupVerificationChangeEvent {

    private final MsgBean msgBean;
    private final boolean isVerification;

    public GroupVerificationChangeEvent(MsgBean msgBean, boolean isVerification) {
        this.msgBean = msgBean;
        this.isVerification = isVerification;
    }

    public MsgBean getMsgBean() {
        return msgBean;
    }

    public boolean isVerification() {
        return isVerification;
    }
}
