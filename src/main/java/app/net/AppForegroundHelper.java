/*
 * Runs the IM login for the stored user through ImSessionManager, with an AtomicBoolean so that
 * only one login runs at a time. The main screen calls login directly and waits for the answer.
 * register starts the same login on a background thread when the app comes back to the front while
 * offline. release logs out of ImClientCore and marks the app offline.
 */
package app.net;

import android.app.Activity;

import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Logs the current user in to IM: from the main screen, and again when the app comes to the
 * front while offline.
 */
public class AppForegroundHelper {
    /** A login is already running. */
    public static final int CODE_DUPLICATE_LOGIN = -4000;

    private static final AppForegroundHelper instance = new AppForegroundHelper();
    private final AtomicBoolean loggingIn = new AtomicBoolean(false);

    public static AppForegroundHelper getInstance() {
        return instance;
    }

    public void reset() {
        loggingIn.set(false);
    }

    /**
     * Blocks until the IM server answers; 0 on success.
     */
    public int login(UserInfoBean user, Activity activity, int loginSource) {
        // compareAndSet claims the flag atomically, so a second caller gets -4000 back at once
        // instead of waiting or logging in a second time.
        if (!loggingIn.compareAndSet(false, true)) {
            return CODE_DUPLICATE_LOGIN;
        }
        try {
            return ImSessionManager.getInstance().login(user.getUser_uid(), user.getToken());
        } finally {
            loggingIn.set(false);
        }
    }

    /**
     * On coming to the front: a logged-in user who is offline is logged in again.
     */
    public void register(ImAppCallbacks app) {
        UserInfoBean user = com.valdelor.module_base.app.BaseApplication.getInstance().getUserInfoBean();
        if (user != null && user.getToken() != null && !app.isOnLine()) {
            // The login blocks until the server answers, so it runs on its own thread named
            // "im-login", and its result code is dropped.
            new Thread(() -> login(user, null, 0), "im-login").start();
        }
    }

    public void release(ImAppCallbacks app) {
        ImClientCore.getInstance().logout();
        app.setOnLine(false);
    }
}
