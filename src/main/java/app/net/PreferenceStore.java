/*
 * A process-wide singleton that reads and writes strings, longs and booleans in the private
 * SharedPreferences file "lite_prefs" of the application that utilcode holds.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value settings, in one SharedPreferences file.
 */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the file up on every call instead of keeping it in a field; Android caches the
     * SharedPreferences instance per file name, so this stays cheap.
     */
    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("lite_prefs", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, and a read right after it already sees the new
        // value in memory.
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
