/*
 * Turns two broadcasts into actions. A close-system-dialogs broadcast whose reason is the home
 * key, a gesture or recent apps posts a HomeKeyPressEvent on the default EventBus. The wake-up
 * action that FloatingWindowService broadcasts brings the task whose id is in
 * CallStateChecker.taskId to the front, but only when that id is positive.
 */
package com.valdelor.lite.view.rtc.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valdelor.lite.model.bus_event.HomeKeyPressEvent;

import app.net.CallStateChecker;
import org.greenrobot.eventbus.EventBus;

public class HomeKeyReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeKeyReceiver";
    public final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    public final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    public final String SYSTEM_DIALOG_REASON_GESTURE = "fs_gesture";

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "onReceive " + action);
        if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
            String stringExtra = intent.getStringExtra("reason");
            // A missing reason extra or any other reason value is ignored, so no event is posted.
            if (stringExtra != null && (stringExtra.equals("homekey") || stringExtra.equals("fs_gesture") || stringExtra.equals("recentapps"))) {
                EventBus.getDefault().post(new HomeKeyPressEvent());
            }
        } else if ("com.float.wakeup_video".equals(action) && CallStateChecker.taskId > 0) {
            ((ActivityManager) context.getSystemService("activity")).moveTaskToFront(CallStateChecker.taskId, 2);
        }
    }
}
