/*
 * Static helpers sharing two pieces of state. One is the offset stored by saveOffset, which
 * getServerTime takes off the local clock. The other is the last send time, which recordSendTime
 * sets and isTimeLimited checks. Every formatting call builds a new SimpleDateFormat in the
 * default locale and time zone.
 */
package app.net;

import com.valdelor.module_base.app.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Message times as the chat shows them, durations, and the clock offset to the server. */
public class TimeUtils {

    /** Local time minus server time, in ms, as the last time check found it. */
    private static long offset;

    /** When this user last sent to a group, for the group's send interval. */
    private static long lastSendTime;

    /** "HH:mm" for today, "MM-dd HH:mm" for an earlier day of this year, else "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        String pattern;
        // The year is compared first, so a time from 31 December seen on 1 January gets the full
        // pattern although it is one day old.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A time span such as "1天2小时3分4秒", from its largest unit on; "" when nothing is left. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds <= 0) {
            return "";
        }
        long[] amounts = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        String[] units = {"天", "小时", "分", "秒"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < amounts.length; i++) {
            // Leading zero units are skipped, but once one unit is written every smaller one
            // follows, even at zero. So 3,600,000 ms gives 1小时0分0秒, and 3,661,000 ms gives
            // 1小时1分1秒.
            if (amounts[i] > 0 || builder.length() > 0) {
                builder.append(amounts[i]).append(units[i]);
            }
        }
        return builder.toString();
    }

    /** The current time as a file name part, e.g. "20261214_043000". */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }

    public static void saveOffset(long localMinusServer) {
        offset = localMinusServer;
    }

    public static long getServerTime() {
        // A local clock 500 ms ahead gives an offset of 500, taken off every reading. Before any
        // saveOffset the offset is 0, so local time is returned.
        return System.currentTimeMillis() - offset;
    }

    public static void recordSendTime() {
        lastSendTime = System.currentTimeMillis();
    }

    /** True while the group send interval of the config (seconds) has not passed since the last send. */
    public static boolean isTimeLimited() {
        long interval = BaseApplication.getInstance().getConfig().getGroupMessageSendInterval() * 1000L;
        // Never having sent (0), or an interval of 0, is never limited. With a 5 s interval and a
        // send 3 s ago, 3000 < 5000 gives true. One time is kept for all groups.
        return lastSendTime != 0 && System.currentTimeMillis() - lastSendTime < interval;
    }
}
