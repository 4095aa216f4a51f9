/*
 * Bus event reporting the online state, whether this is the first time online, and an action code.
 */
package com.valdelor.lite.model.bus_event;

public class ImOnLineStatusEvent {

    private boolean isOnLine;
    private boolean isFirstOnLine;

    /**
     * Starts at -1, which matches no named constant; TOKEN_OUT_DATA (1) is the only code defined.
     */
    private int action = -1;

    public static final int TOKEN_OUT_DATA = 1;

    public boolean isFirstOnLine() {
        return isFirstOnLine;
    }

    public void setFirstOnLine(boolean firstOnLine) {
        isFirstOnLine = firstOnLine;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * This constructor leaves isFirstOnLine false; use the two-argument form to set it.
     */
    public ImOnLineStatusEvent(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    public ImOnLineStatusEvent(boolean isOnLine, boolean isFirstOnLine) {
        this.isOnLine = isOnLine;
        this.isFirstOnLine = isFirstOnLine;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }
}
