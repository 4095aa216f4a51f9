/*
 * isEmpty treats null and "" as empty; isBlank also counts whitespace-only text, so "  " is blank
 * but not empty.
 */
package app.net;

import android.text.TextUtils;

/** Checks of typed text. */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Empty, or nothing but blanks. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
