package com.meizu.cloud.pushsdk;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for Meizu push SDK's PushManager (push service, not rebuilt).
 */
public class PushManager {
    /** Clears the app's notifications from the status bar. */
    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
