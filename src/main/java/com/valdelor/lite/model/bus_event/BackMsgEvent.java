/*
 * Bus event holding three strings, each set on its own through a setter.
 */
package com.valdelor.lite.model.bus_event;

public class BackMsgEvent {

    private String backMsgEvent;
    private String msgFp;
    private String deleteMsg;

    /**
     * Unlike the other two getters, this one can return null.
     */
    public String getBackMsgEvent() {
        return backMsgEvent;
    }

    public void setBackMsgEvent(String backMsgEvent) {
        this.backMsgEvent = backMsgEvent;
    }

    /**
     * Returns "" in place of null, so receivers can compare or test msgFp without a null check;
     * deleteMsg follows the same rule below.
     */
    public String getMsgFp() {
        return msgFp == null ? "" : msgFp;
    }

    public void setMsgFp(String msgFp) {
        this.msgFp = msgFp;
    }

    public String getDeleteMsg() {
        return deleteMsg == null ? "" : deleteMsg;
    }

    public void setDeleteMsg(String deleteMsg) {
        this.deleteMsg = deleteMsg;
    }
}
