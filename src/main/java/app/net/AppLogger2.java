/*
 * A thin wrapper over android.util.Log. The static methods log under the fixed tag "Lite", while
 * withTag returns an instance whose log and e methods use the given tag. Each withTag call makes a
 * new instance, and nothing is cached.
 */
package app.net;

import android.util.Log;

/**
 * The app's log: one line a message at the level the call names, under the tag "Lite" or under the
 * tag a caller picks with withTag.
 */
public class AppLogger2 {
    private static final String TAG = "Lite";

    private final String tag;

    private AppLogger2(String tag) {
        this.tag = tag;
    }

    public static AppLogger2 withTag(String tag) {
        return new AppLogger2(tag);
    }

    /**
     * The instance methods log at debug level for log and at error level for e.
     */
    public void log(String msg) {
        Log.d(tag, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    /** Logs the message as an error and shows it to the user as well. */
    public static void toast(String msg) {
        logError(msg);
        ToastUtils.showToast(msg);
    }
}
