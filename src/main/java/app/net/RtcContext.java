/*
 * Static state with no instance: init must run before getContext, which returns null until then.
 */
package app.net;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * The application context the RTC engine keeps (set when the engine is created), with the network
 * type and carrier it reports to the engine's track info.
 */
public class RtcContext {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed, so holding it never keeps an
        // Activity alive.
        RtcContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getNetworkType() {
        return NetworkUtils.getNetworkType().name();
    }

    public static String getCarrier() {
        return NetworkUtils.getNetworkOperatorName();
    }
}
