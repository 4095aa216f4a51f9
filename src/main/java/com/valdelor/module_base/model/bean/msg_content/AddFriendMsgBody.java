/*
 * Holds the fields of a friend-invite notification message, each string exposed through a getter
 * and setter pair. Both the getters and the setters turn null into an empty string, so callers
 * never get null back from a string getter. liveStatus is a primitive int and reads 0 when never
 * set. The class has no behavior beyond that normalization and keeps no state shared with other
 * classes.
 */
package com.valdelor.module_base.model.bean.msg_content;

import androidx.annotation.Keep;

/**
 * <p>描述：邀请好友通知-msg</p>
 */
@Keep
public class AddFriendMsgBody {
    // 头像
    private String avatarFileName;

    // 等级
    private int liveStatus;

    // 手机号
    private String main;

    // 用户昵称
    private String nick;

    // 第一次发消败原因
    private String reason;

    // 性别
    private String sex;

    // 添加好友状态
    private String status;

    // 添加方式
    private String type;

    // uid
    private String uid;

    // uuid
    private String uuid;

    // 签名
    private String whatsUp;
    // 用户id
    private String fUid;

    /**
     * Every string getter repeats this guard. It matters only when the field was filled without
     * its setter, for example left unset, because only then can it still hold null.
     */
    public String getAvatarFileName() {
        return avatarFileName == null ? "" : avatarFileName;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getMain() {
        return main == null ? "" : main;
    }

    public String getNick() {
        return nick == null ? "" : nick;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public String getWhatsUp() {
        return whatsUp == null ? "" : whatsUp;
    }

    public String getfUid() {
        return fUid == null ? "" : fUid;
    }

    /**
     * The setters normalize too, so after any setter call the field itself is non-null and later
     * direct reads of it also see "" rather than null.
     */
    public void setAvatarFileName(String avatarFileName) {
        this.avatarFileName = avatarFileName == null ? "" : avatarFileName;
    }

    /**
     * No mapping here: any int, including a negative one, is stored as given.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMain(String main) {
        this.main = main == null ? "" : main;
    }

    public void setNick(String nick) {
        this.nick = nick == null ? "" : nick;
    }

    public void setReason(String reason) {
        this.reason = reason == null ? "" : reason;
    }

    public void setSex(String sex) {
        this.sex = sex == null ? "" : sex;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid == null ? "" : uuid;
    }

    public void setWhatsUp(String whatsUp) {
        this.whatsUp = whatsUp == null ? "" : whatsUp;
    }

    public void setfUid(String fUid) {
        this.fUid = fUid == null ? "" : fUid;
    }
}
