/*
 * Bus event carrying one public mSMsgId string, set by the constructor.
 */
package com.valdelor.lite.model.bus_event;

/**
 * description： 移除系统消息事件
 */
public class RemoveSystemMsgBusEvent {

    public String mSMsgId;

    public RemoveSystemMsgBusEvent(String SMsgId) {
        this.mSMsgId = SMsgId;
    }
}
