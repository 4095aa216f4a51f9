package com.valdelor.lite.model.bus_event;

/**
 * type takes one of the TYPE_ constants; an unset type is 0, which reads as TYPE_FRIEND_APPLY.
 */
public class FriendApplyBusEvent {

    public static final int TYPE_FRIEND_APPLY = 0;
    public static final int TYPE_CLEAR_MSG = 1;
    public static final int TYPE_ALLOW_ADD_FRIEND = 2;

    private int type;
    private int msgCount;

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
