/*
 * Bus event holding one uid; both the setter and the getter turn null into "".
 */
package com.valdelor.lite.model.bus_event;

public class DeleteSignleMsgEvent {
    private String uid;

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }


}
