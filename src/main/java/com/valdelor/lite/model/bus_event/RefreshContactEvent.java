/*
 * Marker bus event with no fields; posting an instance is the whole signal.
 */
package com.valdelor.lite.model.bus_event;

public class RefreshContactEvent {
    public RefreshContactEvent(){

    }
}
