package app.net;

/**
 * Time stamps of the app.
 */
public class TimeHelper {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
