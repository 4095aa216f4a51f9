/*
 * Holds a message tally per friend id: count and readCount are ints that default to 0, and
 * friendId is returned as stored, so it may be null.
 */
package com.valdelor.module_base.model.bean;

public class SingleMsgCountData {

    private int count;
    private int readCount;
    private String friendId;

    public int getCount() {
        return count;
    }

    public String getFriendId() {
        return friendId;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
