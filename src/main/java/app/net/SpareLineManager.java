/*
 * One shared instance keeps a single online flag: init stores the server config, connect and stop
 * only recompute the flag through setOnLine, and the listener hears real changes only.
 */
package app.net;

import com.valdelor.module_base.model.bean.MsgServerConfigEntity;

/**
 * The backup IM line (AppConfig.spareLineEnabled): the server it uses, whether it is up, and
 * the listener told of its state.
 */
public class SpareLineManager {
    private static final SpareLineManager INSTANCE = new SpareLineManager();

    private MsgServerConfigEntity config;
    private SpareOnlineListener listener;
    private boolean online;

    public static SpareLineManager getInstance() {
        return INSTANCE;
    }

    public void init(MsgServerConfigEntity config) {
        this.config = config;
    }

    public void setListener(SpareOnlineListener listener) {
        this.listener = listener;
    }

    public boolean isOnline() {
        return online;
    }

    /** The network came or went: the line is up only while there is a network and a server. */
    public void setOnLine(boolean netConnected) {
        // Without init the config is null, so the line stays down even while a network is present.
        boolean now = netConnected && config != null;
        // The same state twice in a row notifies nobody, e.g. connect() when already online.
        if (now != online) {
            online = now;
            if (listener != null) listener.onOnlineChanged(online);
        }
    }

    public void connect() {
        setOnLine(true);
    }

    public void stop() {
        setOnLine(false);
    }

    /** Drops the line and brings it up again. */
    public void switchLine() {
        // From online this notifies twice: down, then up.
        stop();
        connect();
    }
}
