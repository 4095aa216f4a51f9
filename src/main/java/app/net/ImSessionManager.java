/*
 * Runs the IM session's lifecycle. init stores the server line, gives the listeners to
 * ImClientCore, registers a connectivity receiver once, and starts the SDK with this object as its
 * InitCallback. login then connects over the SDK's local port when it has one. release logs out
 * and asks the SDK to release, and the onReleased callback removes the listeners from
 * ImClientCore. Network changes are reported only once ImAppCallbacks are set.
 */
package app.net;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valdelor.module_base.model.bean.MsgServerConfigEntity;

import java.net.InetAddress;
import java.util.Map;

/**
 * The app's IM session: which server line, which listeners, and the network state it reports to
 * the app. The line is started and released through the IM SDK (SdkInitializer); the user logs in
 * over its local port. AppForegroundHelper logs the user in through it.
 */
public class ImSessionManager implements InitCallback {
    private static final ImSessionManager instance = new ImSessionManager();
    /**
     * The line given to init; login uses it when the SDK has no local port, and otherwise falls
     * back to ImConfigProvider's line.
     */
    private MsgServerConfigEntity config;
    private ImAppCallbacks appCallbacks;
    private Context context;
    /**
     * Reports connected only when there is an active network that is connected; no active network
     * counts as disconnected.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (appCallbacks != null) {
                appCallbacks.netWorkStatus(info != null && info.isConnected());
            }
        }
    };

    public static ImSessionManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context, MsgServerConfigEntity config, ImClientManager manager) {
        this.config = config;
        ImClientCore.getInstance().setManager(manager);
        // The application context is kept, and the receiver registered, on the first init only, so
        // later inits do not register it a second time.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            this.context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // The SDK calls back into this object through the InitCallback methods below.
        SdkInitializer.getInstance().init((Application) context.getApplicationContext(), config, this);
    }

    public void setAppCallbacks(ImAppCallbacks appCallbacks) {
        this.appCallbacks = appCallbacks;
    }

    /**
     * Logs the user in over the SDK's line (else straight to the configured server); 0 or an
     * ImClientCore error code.
     */
    public int login(String uid, String token) {
        int localPort = SdkManager.getInstance().getLocalPort();
        // A port above 0 means the SDK runs a local line; the login then goes to the loopback
        // address on that port, e.g. port 5000 gives the loopback host and 5000.
        if (localPort > 0) {
            return ImClientCore.getInstance().login(InetAddress.getLoopbackAddress().getHostAddress(), localPort, uid, token);
        }
        MsgServerConfigEntity line = config == null ? ImConfigProvider.getInstance().getImConfig() : config;
        return ImClientCore.getInstance().login(line.server_ip, line.serverPort, uid, token);
    }

    public synchronized void release(ImClientManager manager) {
        // Logs out before the SDK releases; the listeners stay on ImClientCore until onReleased
        // clears them.
        ImClientCore.getInstance().logout();
        SdkInitializer.getInstance().release(this);
    }

    /**
     * This session gives the SDK no settings: each of the three getters returns null.
     */
    @Override
    public Map<String, String> getConfigData() {
        return null;
    }

    @Override
    public String getPrimaryOption() {
        return null;
    }

    @Override
    public String getSecondaryOption() {
        return null;
    }

    @Override
    public void onReleased() {
        ImClientCore.getInstance().setManager(null);
    }
}
