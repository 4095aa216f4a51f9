package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Tencent MMKV (a native key-value store, libmmkv.so, not loadable on a host JVM).
 * The app only initialises it; the root directory is made under the app's files directory.
 */
public class MMKV {
    private static String rootDir;

    /** Sets the store up for the app and returns its root directory. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
