/*
 * Two callbacks: the new network type when connectivity changes, or a loss, which carries no type.
 */
package app.net;

import com.blankj.utilcode.util.NetworkUtils.NetworkType;

/**
 * Told by NetworkChangeReceiver when the connection changes or is lost.
 */
public interface NetworkChangeListener {
    void onNetworkChanged(NetworkType networkType);

    void onNetworkLost();
}
