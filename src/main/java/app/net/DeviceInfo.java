/*
 * Builds a one-line device description from the Build fields, with no device id appended.
 */
package app.net;

import android.os.Build;

public class DeviceInfo {

    /**
     * Maker, model and Android version, e.g. "Google Pixel 8 Android 15".
     */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
