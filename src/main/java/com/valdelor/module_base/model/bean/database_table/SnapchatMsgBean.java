/*
 * Tracks one self-destructing message by its sMsgId and chat id: how long it has been read, the
 * destroy delay after reading, and when it was burned. It is Serializable and otherwise only
 * stores values.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SnapchatMsgBean implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances still load after compatible field
     * changes; changing it makes older serialized data unreadable.
     */
    private static final long serialVersionUID = 6201378332341233512L;
    /**
     * Boxed Long, so the id may be null, unlike the primitive time fields, which default to 0.
     */
    private Long id;
    private String msgId;//消息sMsgId
    private long readTime;//已读时长
    private long expireTime;//阅读后销毁时间
    private long burnTime;//已阅并销毁的时间点
    private String chatId;//uid或gid

    public SnapchatMsgBean() {
    }

    public SnapchatMsgBean(Long id, String msgId, long readTime, long expireTime, long burnTime, String chatId) {
        this.id = id;
        this.msgId = msgId;
        this.readTime = readTime;
        this.expireTime = expireTime;
        this.burnTime = burnTime;
        this.chatId = chatId;
    }

    public long getBurnTime() {
        return this.burnTime;
    }

    public String getChatId() {
        return this.chatId;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public long getReadTime() {
        return this.readTime;
    }

    public void setBurnTime(long burnTime) {
        this.burnTime = burnTime;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    @Override
    public String toString() {
        // The string leaves out id and chatId.
        return "SnapchatMsgBean{" +
                "msgId='" + msgId + '\'' +
                ", readTime=" + readTime +
                ", expireTime=" + expireTime +
                ", burnTime=" + burnTime +
                '}';
    }
}
