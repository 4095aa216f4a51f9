/*
 * Carries the server id of a burn-after-reading message whose time ran out.
 */
package com.valdelor.lite.model.bus_event;

/** A burn-after-reading message (its server id) whose time ran out. */
public class DeleteExpireTimeEvent {
    private final String msgId;

    public DeleteExpireTimeEvent(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        // A null id reads as an empty string, so callers need no null check.
        return msgId == null ? "" : msgId;
    }
}
