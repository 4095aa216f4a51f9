/*
 * Holds one history message record as flat fields. Every String getter returns "" in place of
 * null, while every setter stores its argument unchanged, so a null stays in the field and is
 * hidden only on read. msg_type and typeu are 0 until set.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class HistoryMsgBean {
    /**
     * chat_type is text, unlike the int msg_type, so it compares as a String.
     */
    private String chat_type;
    private String ext1;
    /**
     * friend_user_uid, group_id and group_name sit side by side; nothing here requires either kind
     * to be set, and each reads as "" when missing.
     */
    private String friend_user_uid;
    private String group_id;
    private String group_name;
    private String historyTime2ForDefaultTimeZone; //当前时区时间
    private String history_time2;
    /**
     * msg_content and msg_content2 are separate values; neither getter falls back to the other.
     */
    private String msg_content;
    private String msg_content2;
    /**
     * msg_type and typeu are plain ints with no range check; an unset value reads as 0.
     */
    private int msg_type;
    private String nickName;
    private int typeu;
    private String user_uid;

    public String getChat_type() {
        return chat_type == null ? "" : chat_type;
    }

    public String getExt1() {
        return ext1 == null ? "" : ext1;
    }

    public String getFriend_user_uid() {
        return friend_user_uid == null ? "" : friend_user_uid;
    }

    public String getGroup_id() {
        return group_id == null ? "" : group_id;
    }

    public String getGroup_name() {
        return group_name == null ? "" : group_name;
    }

    /**
     * Returns only what was set; nothing here derives it from history_time2 or does any time zone
     * conversion.
     */
    public String getHistoryTime2ForDefaultTimeZone() {
        return historyTime2ForDefaultTimeZone == null ? "" : historyTime2ForDefaultTimeZone;
    }

    public String getHistory_time2() {
        return history_time2 == null ? "" : history_time2;
    }

    public String getMsg_content() {
        return msg_content == null ? "" : msg_content;
    }

    public String getMsg_content2() {
        return msg_content2 == null ? "" : msg_content2;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public int getTypeu() {
        return typeu;
    }

    public String getUser_uid() {
        return user_uid == null ? "" : user_uid;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setFriend_user_uid(String friend_user_uid) {
        this.friend_user_uid = friend_user_uid;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setHistoryTime2ForDefaultTimeZone(String historyTime2ForDefaultTimeZone) {
        this.historyTime2ForDefaultTimeZone = historyTime2ForDefaultTimeZone;
    }

    public void setHistory_time2(String history_time2) {
        this.history_time2 = history_time2;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setMsg_content2(String msg_content2) {
        this.msg_content2 = msg_content2;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTypeu(int typeu) {
        this.typeu = typeu;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
