/*
 * Holds the text and group details of a shake (抖一抖) message. The fields are public, so code can
 * read them directly and see null. Only the getters substitute "" for null; the setters store
 * values exactly as given.
 */
package com.valdelor.module_base.model.bean.msg_content;

/**
 * 抖一抖实体类
 */
public class ShockMsgContent {

    /**
     * 气泡样式
     */
    public String bubble_message;
    /**
     * 群id
     */
    public String group_id;
    /**
     * 群名
     */
    public String group_name;
    /**
     * 用户名
     */
    public String owner_name;
    /**
     * 头部样式
     */
    public String top_message;

    /**
     * Null-safe read. Prefer it over the public field, which stays null when never set or set to
     * null.
     */
    public String getBubble_message() {
        return bubble_message == null ? "" : bubble_message;
    }

    public void setBubble_message(String bubble_message) {
        this.bubble_message = bubble_message;
    }

    public String getGroup_id() {
        return group_id == null ? "" : group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name == null ? "" : group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getOwner_name() {
        return owner_name == null ? "" : owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getTop_message() {
        return top_message == null ? "" : top_message;
    }

    public void setTop_message(String top_message) {
        this.top_message = top_message;
    }
}
