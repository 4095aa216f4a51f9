/*
 * Marker bus event with no fields; its type alone is the signal.
 */
package com.valdelor.lite.model.bus_event;

/*
 *  description：当点击home 键的时候
 *
 **/
public class HomeKeyPressEvent {


    public HomeKeyPressEvent() {

    }

}
