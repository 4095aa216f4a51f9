/*
 * Tells listeners which field of the user's own profile changed, using the type code given to the
 * constructor, which is stored unchecked.
 */
package com.valdelor.lite.model.bus_event;

/**
 * One field of the user's own profile changed: 0 ID, 1 avatar, 2 nickname, 3 sex, 4 signature.
 */
public class SynchronizationEvent {
    private int type;

    public SynchronizationEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
