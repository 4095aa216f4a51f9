/*
 * Holds one page of system notification results: the paging counters current, pages and total sit
 * on the outer object, and each notification is a RowBean in rows. Callers read the page counters
 * and then walk getRows(). Every string getter on RowBean turns a missing value into an empty
 * string, so display code can skip null checks. Numeric fields fall back to Java's default of 0.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @desc : 系统通知bean类
 */
@Keep
public class SystemMsgData {

    /**
     * Paging counters are plain ints, so a response that omits one leaves it at 0 rather than
     * marking it absent; for example, a page with no total reads as total 0.
     */
    private int                current;
    private int                pages;
    private List<SystemMsgData.RowBean> rows;
    private int                total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the list as stored, with no copy and no empty-list substitute; it is null until
     * setRows is called or the field is otherwise filled, so callers must check before iterating.
     */
    public List<SystemMsgData.RowBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRows(List<SystemMsgData.RowBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * RowBean is a non-static inner class, so each instance belongs to an enclosing SystemMsgData;
     * code outside the class must create one as outer.new RowBean().
     */
    public class RowBean {

        /**
         * 系统推送消息编号
         */
        private String smsgId;

        /**
         * 消息类型
         */
        private int ctype;

        /**
         * 发送时间戳 long
         */
        private long sendTime;

        /**
         * 系统推送消息类型
         */
        private int smsgType;

        /**
         * 接收人id
         */
        private String toUid;

        /**
         * 发送人id
         */
        private String fromUid;

        /**
         * 消息内容
         */
        private String messageBody;

        /**
         * isEncry and isAck are kept as raw ints and returned unchanged; unset values read as 0.
         */
        private int isEncry;

        private int isAck;

        /**
         * 阅后即焚时间
         */
        private int snapchat;

        /**
         * 发送人头像
         */
        private String icon;

        private String nick;

        public int getCtype() {
            return ctype;
        }

        public String getFromUid() {
            // The null-to-empty substitution happens only on read, so setFromUid(null) still
            // stores null and this getter masks it; the other string getters work the same way.
            if(fromUid==null){return "";}
            return fromUid;
        }

        public String getIcon() {
            if(icon==null){return "";}
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getIsAck() {
            return isAck;
        }

        public int getIsEncry() {
            return isEncry;
        }

        public String getMessageBody() {
            if(messageBody==null){return "";}
            return messageBody;
        }

        public String getNick() {
            if(nick==null){return "";}
            return nick;
        }

        /**
         * sendTime is a primitive long, so a missing time stamp reads as 0 rather than null.
         */
        public long getSendTime() {
            return sendTime;
        }

        public String getSmsgId() {
            if(smsgId==null){return "";}
            return smsgId;
        }

        public int getSmsgType() {
            return smsgType;
        }

        public int getSnapchat() {
            return snapchat;
        }

        public String getToUid() {
            if(toUid==null){return "";}
            return toUid;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAck(int isAck) {
            this.isAck = isAck;
        }

        public void setIsEncry(int isEncry) {
            this.isEncry = isEncry;
        }

        public void setMessageBody(String messageBody) {
            this.messageBody = messageBody;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setSmsgId(String smsgId) {
            this.smsgId = smsgId;
        }

        public void setSmsgType(int smsgType) {
            this.smsgType = smsgType;
        }

        public void setSnapchat(int snapchat) {
            this.snapchat = snapchat;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }

        /**
         * id is declared after the accessors but behaves like the other fields, defaulting to 0
         * until setId is called.
         */
        private int id;
    }
}
