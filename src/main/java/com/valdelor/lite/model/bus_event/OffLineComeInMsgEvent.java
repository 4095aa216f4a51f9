/*
 * Holds the id of a chat whose offline messages were stored; getId returns it unchanged, null
 * included.
 */
package com.valdelor.lite.model.bus_event;

/** Offline messages of a chat (its id) were stored. */
public class OffLineComeInMsgEvent {
    private final String id;

    public OffLineComeInMsgEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
