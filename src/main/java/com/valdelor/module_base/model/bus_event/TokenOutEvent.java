/*
 * Event carrying a message that is posted over EventBus when a token expires; a null message is
 * stored and read as an empty string.
 */
package com.valdelor.module_base.model.bus_event;

import androidx.annotation.Keep;

@Keep
public class TokenOutEvent {
    private String message;

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

}
