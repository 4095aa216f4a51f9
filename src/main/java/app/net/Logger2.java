/*
 * Static wrappers that pass the tag and message to Android's Log at debug, info and error level.
 */
package app.net;

import android.util.Log;

/** Log of the video engine's Java side, under the caller's tag. */
public class Logger2 {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
