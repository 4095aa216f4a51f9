/*
 * register reads the current state once and then hooks the default network callback. That callback
 * forwards each gain or loss to the application object, cast to ImAppCallbacks. The connected flag
 * is written only by refresh, so isConnected reports the state as of the last refresh call.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.valdelor.module_base.app.BaseApplication;

/**
 * Follows the device's network: each change goes to the app's netWorkStatus, which reconnects
 * and tells the screens.
 */
public class NetworkStatusHelper {
    /**
     * Checked and set under the class lock in register, so the callback is registered at most once
     * per process.
     */
    private static boolean registered;
    private static boolean connected;

    public static boolean isConnected() {
        return connected;
    }

    /** Registers once for the default network's changes. */
    public static synchronized void register(Context context) {
        if (registered) return;
        registered = true;
        refresh(context);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // registerDefaultNetworkCallback needs API 24. The application object must implement
        // ImAppCallbacks, or the casts below throw ClassCastException.
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                ((ImAppCallbacks) BaseApplication.getInstance()).netWorkStatus(true);
            }

            @Override
            public void onLost(Network network) {
                ((ImAppCallbacks) BaseApplication.getInstance()).netWorkStatus(false);
            }
        });
    }

    /** Reads the current network state again. */
    public static void refresh(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the flag is false.
        connected = info != null && info.isConnected();
    }
}
