/*
 * A single instance formats the device description with an id appended and keeps one description
 * in static state.
 */
package app.net;

import android.os.Build;

/**
 * What the app tells the server about this device: maker, model, Android version and device id.
 */
public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();
    /**
     * Empty until setDeviceInfo is called. createDeviceInfo does not store its result here, and
     * the getter returns whatever was last set.
     */
    private static String deviceInfo = "";

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public String createDeviceInfo(String deviceId) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " " + deviceId;
    }

    public static void setDeviceInfo(String info) {
        deviceInfo = info;
    }

    public static String getDeviceInfo() {
        return deviceInfo;
    }
}
