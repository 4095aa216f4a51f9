/*
 * Every getInstance call builds a new wrapper over the SharedPreferences file of that name, so
 * wrappers share data through the file, not the object. Getters without a default return "", false
 * or 0; puts and remove use apply(), which updates memory at once and writes to disk
 * asynchronously.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Key-value settings kept in SharedPreferences: the app's default file or a named one. */
public class SpHelper {

    private final SharedPreferences sp;

    private SpHelper(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance() {
        // The default file is packageName + "_preferences", the same file
        // PreferenceManager.getDefaultSharedPreferences uses.
        return getInstance(Utils.getApp().getPackageName() + "_preferences");
    }

    public static SpHelper getInstance(String name) {
        return new SpHelper(name);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        // SharedPreferences throws ClassCastException if the key holds a value that is not a
        // string.
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
