package com.livedetect.utils;

/**
 * Stand-in for the livedetect SDK's string helper.
 */
public class StringUtils {
    public static boolean isNotNull(String s) {
        return s != null && s.trim().length() > 0;
    }
}
