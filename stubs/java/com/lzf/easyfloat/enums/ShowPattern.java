/*
 * Stand-in for EasyFloat's enums (com.lzf.easyfloat, not served by Maven Central).
 */
package com.lzf.easyfloat.enums;

/**
 * Lacks the library's BACKGROUND and ALL_TIME patterns.
 */
public enum ShowPattern {
    /** Only over the activity that made it. */
    CURRENT_ACTIVITY,
    /** Over all of this app's activities while the app is in the foreground. */
    FOREGROUND
}
