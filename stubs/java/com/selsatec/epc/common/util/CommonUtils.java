/*
 * Stand-in for the IM server framework's CommonUtils (not served): only the member the DTOs call.
 */
package com.selsatec.epc.common.util;

public class CommonUtils {

    /** The number the text holds. */
    public static long getLongValue(String value) {
        return Long.parseLong(value);
    }
}
