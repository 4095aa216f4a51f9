/*
 * Bus event with one public flag telling receivers whether a connection exists.
 */
package com.valdelor.lite.model.bus_event;

/**
 * description： 网络变化事件
 */
public class NetworkEvent {
    public boolean isConnection;

    public NetworkEvent(boolean isConnection) {
        this.isConnection = isConnection;
    }
}
