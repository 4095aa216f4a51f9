/*
 * Matches exactly 11 digits, 1 then 3 to 9: 13812345678 passes, 12812345678 fails.
 */
package app.net;

import android.text.TextUtils;

/** Whether a text is a mainland mobile number (11 digits starting with 1). */
public class MobileNumberChecker {

    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^1[3-9]\\d{9}$");
    }
}
