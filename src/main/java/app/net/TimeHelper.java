/*
 * Maps mute durations to the index of the choice offered for them, and back. In the table, -1, -2
 * and 0 are marks rather than durations, and index 6 is the custom choice.
 */
package app.net;

/**
 * Time stamps of the app.
 */
public class TimeHelper {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    private static final TimeHelper INSTANCE = new TimeHelper();
    /** The mute durations offered, by choice: lifted (-1), 10 minutes, 1 hour, 12 hours, 1 day,
     * 30 days, custom (set apart), for good (0). */
    private static final long[] MUTE_TIMES = {-1, 10 * 60000L, 3600000L, 12 * 3600000L, 24 * 3600000L, 30 * 24 * 3600000L, -2, 0};

    /** A mute choice: its index among the choices and its duration in milliseconds. */
    public static class TimeIndex {
        public final int index;
        public final long time;

        TimeIndex(int index, long time) {
            this.index = index;
            this.time = time;
        }
    }

    public static TimeHelper getInstance() {
        return INSTANCE;
    }

    /** The choice a mute duration stands for; a duration none of the fixed choices has is the custom one. */
    public TimeIndex fromTime(long time) {
        for (int i = 0; i < MUTE_TIMES.length; i++) {
            if (MUTE_TIMES[i] == time) {
                return new TimeIndex(i, time);
            }
        }
        // Any other duration counts as the custom choice: 7,200,000 ms (two hours) gives index 6
        // with that time kept.
        return new TimeIndex(6, time);
    }

    public TimeIndex fromType(int type) {
        // type indexes MUTE_TIMES directly, so it must be 0 to 7, and type 6 yields the -2 mark
        // rather than a duration.
        return new TimeIndex(type, MUTE_TIMES[type]);
    }

    public TimeIndex fromCustom(int type, int days, int hours, int minutes) {
        // Arithmetic is long from days * 24L on. For example, 1 day, 2 hours and 30 minutes make
        // 1590 minutes, so 95,400,000 ms.
        return new TimeIndex(type, ((days * 24L + hours) * 60 + minutes) * 60000L);
    }
}
