package com.livedetect.utils;

import android.util.Log;

/** Stand-in for the livedetect SDK's logger. */
public class LogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
