/*
 * The chat screen is held in a single static slot through a WeakReference, so a destroyed screen
 * can still be garbage-collected.
 */
package app.net;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps one chat screen open at a time: a chat screen registers itself when it starts, and the
 * one registered before it is closed.
 */
public class ActivityHelper {

    private static WeakReference<Activity> current;

    /**
     * Registering the same activity again leaves it open, and a previous screen that is already
     * finishing is not finished twice. There is no locking, so calls must come from one thread.
     */
    public static void register(Activity activity) {
        Activity last = current == null ? null : current.get();
        if (last != null && last != activity && !last.isFinishing()) {
            last.finish();
        }
        current = new WeakReference<>(activity);
    }
}
