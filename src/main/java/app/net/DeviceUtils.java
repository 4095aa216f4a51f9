/*
 * Reads and saves a device id in a private preference file named device, falling back to the
 * system Android id.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device id: the saved one, else the Android id.
 */
public class DeviceUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("device", Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context context) {
        String id = prefs(context).getString("device_id", null);
        // An empty saved id counts as missing, so saving an empty string also leads to the
        // fallback.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null: a missing Android id becomes an empty string.
        return id == null ? "" : id;
    }

    public static void saveDeviceId(Context context, String deviceId) {
        prefs(context).edit().putString("device_id", deviceId).apply();
    }
}
