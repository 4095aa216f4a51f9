/*
 * Bus event with a single online flag, false until setOnLine is called.
 */
package com.valdelor.lite.model.bus_event;

public class OnlineEvent {
    private boolean onLine;

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }
}
