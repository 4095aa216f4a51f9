package app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valdelor.module_base.model.bean.MsgServerConfigEntity;

/**
 * The app's IM session: which server line, which listeners, and the network state it reports to
 * the app. AppForegroundHelper logs the user in through it.
 */
public class ImSessionManager {
    private static final ImSessionManager instance = new ImSessionManager();
    private MsgServerConfigEntity config;
    private ImAppCallbacks appCallbacks;
    private Context context;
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
        if (this.context == null) {
            this.context = context.getApplicationContext();
            this.context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void setAppCallbacks(ImAppCallbacks appCallbacks) {
        this.appCallbacks = appCallbacks;
    }

    /**
     * Logs the user in on the configured line; 0 or an ImClientCore error code.
     */
    public int login(String uid, String token) {
        MsgServerConfigEntity line = config == null ? ImConfigProvider.getInstance().getImConfig() : config;
        return ImClientCore.getInstance().login(line.server_ip, line.serverPort, uid, token);
    }

    public synchronized void release(ImClientManager manager) {
        ImClientCore.getInstance().logout();
        ImClientCore.getInstance().setManager(null);
    }
}
