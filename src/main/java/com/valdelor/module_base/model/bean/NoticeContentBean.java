/*
 * Carries one notice entry: a read flag, content and time set through the constructor, plus a
 * notice id, top status, uuid, creator id and name, avatar file name and notice text that are set
 * only through setters. Every String getter returns "" in place of null, so callers can use the
 * results without null checks. The constructor and some setters store null as given, while the
 * creator, avatar and notice-text setters turn null into "" on the way in. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class NoticeContentBean {

    private boolean isRead;
    private String content;
    private String time;

    private String noticeId;
    private int noticeTopStatus;
    private String notice_uuid;
    private String creatId;
    private String userAvatarFileName;
    private String noticeContent;
    private String creatUsername;

    /**
     * Fills only the read flag, content and time. Every other field stays null or 0 until its
     * setter is called, so getNoticeTopStatus returns 0 if it was never set.
     */
    public NoticeContentBean(boolean isRead, String content, String time) {
        this.isRead = isRead;
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreatId() {
        return creatId == null ? "" : creatId;
    }

    public String getCreatUsername() {
        return creatUsername == null ? "" : creatUsername;
    }

    public String getNoticeContent() {
        return noticeContent == null ? "" : noticeContent;
    }

    public String getNoticeId() {
        return noticeId == null ? "" : noticeId;
    }

    public int getNoticeTopStatus() {
        return noticeTopStatus;
    }

    public String getNotice_uuid() {
        return notice_uuid == null ? "" : notice_uuid;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName == null ? "" : userAvatarFileName;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatId(String creatId) {
        this.creatId = creatId == null ? "" : creatId;
    }

    public void setCreatUsername(String creatUsername) {
        this.creatUsername = creatUsername == null ? "" : creatUsername;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent == null ? "" : noticeContent;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeTopStatus(int noticeTopStatus) {
        this.noticeTopStatus = noticeTopStatus;
    }

    public void setNotice_uuid(String notice_uuid) {
        this.notice_uuid = notice_uuid;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName == null ? "" : userAvatarFileName;
    }
}
