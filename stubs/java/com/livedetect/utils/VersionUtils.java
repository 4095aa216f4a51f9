package com.livedetect.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the livedetect SDK's version helper.
 */
public class VersionUtils {
    public static String getApplicationVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getFaceDetectSDKVersion() {
        return "stand-in";
    }
}
