/*
 * Stand-in for EasyFloat's enums (com.lzf.easyfloat, not served by Maven Central).
 */
package com.lzf.easyfloat.enums;

/**
 * Lacks the library's other side patterns, such as LEFT, RIGHT and AUTO_SIDE.
 */
public enum SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,
    /** Snaps to the nearer of the left and right sides when the drag ends. */
    RESULT_HORIZONTAL
}
