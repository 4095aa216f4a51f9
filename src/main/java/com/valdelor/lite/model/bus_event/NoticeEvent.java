/*
 * Bus event holding one notice string; the getter returns "" in place of null.
 */
package com.valdelor.lite.model.bus_event;

public class NoticeEvent {

    private String notice;

    public NoticeEvent(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice == null ? "" : notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
