/*
 * Holds a page of offline message rows with a total count; each RowsBean carries ids, sender and
 * receiver uids, a send time, body, nick, icon and several int flags. Row String getters turn null
 * into "", except getIsRead, which turns null into "0", so an absent read flag reads as the string
 * "0". Most row setters store values as given, so the null-to-default rule lives in the getters.
 * setIsRead and setStatus also normalize null on the way in.
 */
package com.valdelor.module_base.model.bean;

import java.util.List;

public class OfflineMsgData {

    private int total;
    private List<RowsBean> rows;

    /**
     * Returns the list as stored, which is null when rows were never set; unlike the String
     * getters, this one has no empty default.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {

        private String msgId;
        private int mtype;
        private int snapchat;
        /**
         * Kept as a long, so large values are not truncated to int range; it is 0 until set.
         */
        private long sendTime;
        private String fromUid;
        private String toUid;
        private String body;
        private String icon;
        private String nick;
        private int ctype;
        private String status;
        private String smsgId;
        private int id;
        private int isAck;
        private String isRead;
        private int isEncry;

        public String getBody() {
            return body == null ? "" : body;
        }

        public int getCtype() {
            return ctype;
        }

        public String getFromUid() {
            return fromUid == null ? "" : fromUid;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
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

        /**
         * Read state is a String, not a boolean: a row with no value gives "0", so callers compare
         * text, e.g. getIsRead().equals("0") is true for a fresh row.
         */
        public String getIsRead() {
            return isRead == null ? "0" : isRead;
        }

        public String getMsgId() {
            return msgId == null ? "" : msgId;
        }

        public int getMtype() {
            return mtype;
        }

        public String getNick() {
            return nick == null ? "" : nick;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getSmsgId() {
            return smsgId == null ? "" : smsgId;
        }

        public int getSnapchat() {
            return snapchat;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getToUid() {
            return toUid == null ? "" : toUid;
        }

        public void setBody(String body) {
            this.body = body;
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

        /**
         * Stores "0" for null, matching the getter default, so the field is never null after this
         * setter runs.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead == null ? "0" : isRead;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMtype(int mtype) {
            this.mtype = mtype;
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

        public void setSnapchat(int snapchat) {
            this.snapchat = snapchat;
        }

        public void setStatus(String status) {
            this.status = status == null ? "" : status;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }
    }
}
