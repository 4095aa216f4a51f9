package app.net;

/** Times and dates as the screens show and store them. */
public class DateFormatUtils {

    /** The current time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
