/*
 * Thin helpers over SimpleDateFormat and the system clock; where a pattern is given or fixed, a
 * new formatter is made for each call.
 */
package app.net;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Times and dates as the screens show and store them. */
public class DateFormatUtils {

    /** The current time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** A time in milliseconds in the given pattern. */
    public static String formatDate(long millis, SimpleDateFormat format) {
        // Uses the formatter's own time zone, which for a new SimpleDateFormat is the device
        // default.
        return format.format(new Date(millis));
    }

    /** A time in milliseconds as date and time ("2024-01-31 08:05:09"). */
    public static String formatTime(long millis) {
        return formatDate(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /** A date in the given pattern ("yyyy年MM月"). */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** A text in the given format as a time counted in units of that many milliseconds (1000: seconds); 0 when it doesn't read. */
    public static long parse(String text, SimpleDateFormat format, int unit) {
        try {
            // Example: a text read as 1,700,000,000,123 ms with unit 1000 gives 1,700,000,000,
            // because integer division drops the remainder. A unit of 0 throws
            // ArithmeticException.
            return format.parse(text).getTime() / unit;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
