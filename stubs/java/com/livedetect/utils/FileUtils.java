package com.livedetect.utils;

import android.content.Context;

/**
 * Stand-in for the livedetect SDK's resource helper: resource ids by type and name.
 */
public class FileUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static int getResIdByTypeAndName(Context ctx, String type, String name) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
}
