/*
 * Serializable holder for a notification's title, content, type, id, the at-me flag and a friend
 * id. Each string field is normalized to "" both when it is set and when it is read, so callers
 * never see null. Because the class is Serializable, adding, removing or retyping fields changes
 * its serialized form.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class NotificationBean implements Serializable {
    private String title;
    private String content;
    private int type;
    private int id;
    private boolean isAtMe;    //我是否被@
    private String friendId;   //好友id



    public String getContent() {
        return content == null ? "" : content;
    }

    public String getFriendId() {
        return friendId == null ? "" : friendId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    /**
     * The field is named isAtMe, but the accessors are isAtMe()/setAtMe(), which is the usual
     * boolean property form.
     */
    public boolean isAtMe() {
        return isAtMe;
    }

    public void setAtMe(boolean atMe) {
        isAtMe = atMe;
    }

    /**
     * Storing "" instead of null keeps the field non-null after any set call; the getters still
     * guard the case where no setter has run.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId == null ? "" : friendId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
