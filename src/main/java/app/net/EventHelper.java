/*
 * A lazily created singleton that holds the current account-flow screen through a weak reference,
 * so holding it never stops a closed activity from being collected.
 */
package app.net;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the screen of the account flow that is open (register, phone check) from its start to
 * its release.
 */
public class EventHelper {
    private static EventHelper instance;
    private WeakReference<Activity> activity;

    /**
     * synchronized so that two threads arriving first at the same time still share one instance.
     */
    public static synchronized EventHelper getInstance() {
        if (instance == null) {
            instance = new EventHelper();
        }
        return instance;
    }

    public void register(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void unregister() {
        // Drops the reference completely; register must run again before another screen is held.
        activity = null;
    }
}
