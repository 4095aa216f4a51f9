/*
 * Static call state shared by the chat and call screens, plus control of the floating call window
 * service. isInCall reads two of the flags. showFloatWindow replaces any existing window with a
 * new one, marks the call, and remembers the title and task before starting and binding the
 * service. dismissFloatWindow undoes that only while a connection is held. startCall shows the
 * window and moves the call screen's task to the back.
 */
package app.net;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valdelor.lite.view.rtc.window.FloatingWindowService;

/**
 * The call state the chat and call screens share: whether a call screen runs, whether the engine is
 * in a room, and the floating call window (FloatingWindowService) that keeps the call on screen
 * while the app is in the background; taskId is the call screen's task, brought back by the
 * window's wake-up broadcast.
 */
public class CallStateChecker {
    public static boolean isRtcUiRunning;
    public static boolean isInRoom;
    public static boolean inCall;
    public static String callTitle = "";
    public static int taskId;

    private static ServiceConnection floatConnection;

    public static boolean isInCall(Context context) {
        // The context is not used. The result is true while a call screen runs or once a floating
        // window has been shown.
        return isRtcUiRunning || inCall;
    }

    /** A chat coming back to the front closes a floating window that outlived its call. */
    public static void checkCallState(Context context) {
        if (!isRtcUiRunning) {
            dismissFloatWindow(context);
        }
    }

    /** Shows the call in the floating window, its timer going on from duration seconds. */
    public static void showFloatWindow(Context context, boolean isVideo, String chatId, String title, long duration, int taskId) {
        // Dismissing first keeps at most one connection held, so a second window replaces the
        // first instead of stacking on it.
        dismissFloatWindow(context);
        inCall = true;
        callTitle = title;
        CallStateChecker.taskId = taskId;
        Intent intent = new Intent(context, FloatingWindowService.class);
        intent.putExtra("duration", duration);
        intent.putExtra("chatID", chatId);
        intent.putExtra("isVideo", isVideo);
        floatConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The service is started as well as bound, both through the application context, so it is
        // not tied to the calling activity. dismissFloatWindow unbinds through the same context.
        context.getApplicationContext().startService(intent);
        context.getApplicationContext().bindService(intent, floatConnection, Context.BIND_AUTO_CREATE);
    }

    public static void dismissFloatWindow(Context context) {
        // floatConnection is null when no window was shown or it was already dismissed, so
        // repeated calls do nothing.
        if (floatConnection != null) {
            context.getApplicationContext().unbindService(floatConnection);
            context.getApplicationContext().stopService(new Intent(context, FloatingWindowService.class));
            floatConnection = null;
        }
    }

    /** The call screen's mini-window button: the call goes on in the floating window and the app to the background. */
    public static void startCall(Activity activity, boolean isVideo, String chatId, String title, long duration, int taskId) {
        showFloatWindow(activity, isVideo, chatId, title, duration, taskId);
        // moveTaskToBack(true) sends the whole task back even when this activity is not its root.
        activity.moveTaskToBack(true);
    }
}
