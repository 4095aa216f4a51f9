/*
 * Holds one process-wide count of pending friend requests behind synchronized methods, so
 * background sync and UI threads see each other's changes. The count lives only in memory and
 * starts at zero in each process.
 */
package app.net;

/**
 * How many friend requests wait unhandled: the background sync adds those it finds, the
 * contacts tab shows the number on its "new friends" row and resets it when they are seen.
 */
public class FriendApplyCounter {
    private static final FriendApplyCounter INSTANCE = new FriendApplyCounter();
    private int count;

    public static FriendApplyCounter getInstance() {
        return INSTANCE;
    }

    public synchronized int getCount() {
        return count;
    }

    /** Adds n and returns the new count. */
    public synchronized int addCount(int n) {
        // Adding and returning under the same lock gives the caller the value its own add
        // produced, even when another thread adds at the same time.
        count += n;
        return count;
    }

    public synchronized void reset() {
        count = 0;
    }
}
