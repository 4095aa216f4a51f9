/*
 * Bus event holding a single u_g_id string from the constructor; the getter turns a null id into
 * "".
 */
package com.valdelor.lite.model.bus_event;

public class ClearAllMsgEvent {
    private String u_g_id;

    public ClearAllMsgEvent(String u_g_id) {
        this.u_g_id = u_g_id;
    }

    public String getU_g_id() {
        return u_g_id == null ? "" : u_g_id;
    }

    public void setU_g_id(String u_g_id) {
        this.u_g_id = u_g_id;
    }
}
