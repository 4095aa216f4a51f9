/*
 * Pairs a MsgBean with a recipient uid string in two public fields, both set by the constructor
 * and kept by @Keep.
 */
package com.valdelor.lite.view.rtc.event;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

@Keep
public class RTCLiveMsgEvent {

    public MsgBean msg;
    public String toUid;

    public RTCLiveMsgEvent(MsgBean msg, String toUid) {
        this.msg = msg;
        this.toUid = toUid;
    }
}
