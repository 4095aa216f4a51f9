/*
 * Bus event holding one message string; both the setter and the getter turn null into "".
 */
package com.valdelor.lite.model.bus_event;

public class OccupancyMeEvent {
    private String message;

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

}
