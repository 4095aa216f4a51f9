/*
 * Plain string search, not real XML parsing: each helper returns the caller's default instead of
 * throwing.
 */
package app.net;

/** Reads values out of the XML-like text that the native engine hands to its callbacks. */
public class XmlUtils {

    /** The text between startTag and the next endTag, or def when either is missing. */
    public static String getTagValue(String text, String startTag, String endTag, String def) {
        if (text == null) {
            return def;
        }
        int start = text.indexOf(startTag);
        if (start < 0) {
            return def;
        }
        start += startTag.length();
        // endTag is searched only after startTag, and the first match of each is used: "<a>5</a>"
        // with "<a>" and "</a>" gives start 3, end 4 and the value "5".
        int end = text.indexOf(endTag, start);
        return end < 0 ? def : text.substring(start, end);
    }

    public static int parseInt(String value, int def) {
        try {
            // Null or non-numeric text throws a RuntimeException, which is caught and turned into
            // def.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static long parseLong(String value, long def) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
