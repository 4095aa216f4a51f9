/*
 * Maps between a picker position and a burn time through two arrays, TIMES and TEXTS, read at the
 * same index; each Option copies the pair at its index.
 */
package app.net;

/**
 * The burn-after-reading times a chat can have (seconds; -1 is off), in the order the picker lists
 * them, with the text shown for each.
 */
public class ExpireTimeFormatter {
    private static final ExpireTimeFormatter INSTANCE = new ExpireTimeFormatter();
    private static final long[] TIMES = {-1, 10, 30, 60, 300, 600, 1800, 3600, 21600, 43200, 86400, 604800};
    private static final String[] TEXTS = {"关闭", "10秒", "30秒", "1分钟", "5分钟", "10分钟", "30分钟", "1小时", "6小时", "12小时", "1天", "7天"};

    public static class Option {
        public final int index;
        public final long time;
        public final String text;

        Option(int index) {
            this.index = index;
            this.time = TIMES[index];
            this.text = TEXTS[index];
        }
    }

    public static ExpireTimeFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * Valid indexes are 0 to 11. Any other index throws ArrayIndexOutOfBoundsException from the
     * arrays.
     */
    public Option optionAt(int index) {
        return new Option(index);
    }

    /** The option of the time; off for a time the list does not hold. */
    public Option optionForTime(long time) {
        // Example: 300 matches index 4. 45 matches nothing, so the result falls back to index 0,
        // time -1.
        for (int i = 0; i < TIMES.length; i++) {
            if (TIMES[i] == time) {
                return new Option(i);
            }
        }
        return new Option(0);
    }
}
