/*
 * Stores the badge count as the int "count" in the private preferences file "badge", and reads it
 * as 0 when it was never set. There is no add step here: a new count is written whole with
 * setBadgeCount, and clear writes 0.
 */
package app.net;

import android.content.Context;

/**
 * The launcher badge count: pushes that arrive add to it, logging out clears it. Kept in the
 * app's preferences so it survives a restart.
 */
public class BadgeStore {
    private static final BadgeStore INSTANCE = new BadgeStore();
    private static final String PREFS = "badge";
    private static final String KEY_COUNT = "count";

    public static BadgeStore getInstance() {
        return INSTANCE;
    }

    public int getBadgeCount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0);
    }

    public void setBadgeCount(Context context, int count) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_COUNT, count).apply();
    }

    public void clear(Context context) {
        setBadgeCount(context, 0);
    }
}
