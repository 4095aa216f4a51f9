/*
 * Bus event with a login flag and a device type string; the device type is stored and returned as
 * "" in place of null.
 */
package com.valdelor.lite.model.bus_event;

public class WebLoginEvent {
    private boolean isLogin ;
    private String deviceType;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getDeviceType() {
        return deviceType == null ? "" :deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType == null ? "": deviceType;
    }

}
