/*
 * Receives system connectivity broadcasts and fans them out to registered NetworkChangeListener
 * objects through one shared receiver held by InstanceHolder. register and unregister attach that
 * instance to a Context for CONNECTIVITY_ACTION. On each broadcast the current type is read from
 * NetworkUtils. Each listener then gets onNetworkLost when there is no network, or
 * onNetworkChanged otherwise. The static methods and the broadcast callback share one listener
 * list.
 */
package com.huawei.rtc.internal.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.NetworkChangeListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Dispatch iterates a snapshot of this copy-on-write list, so a listener may add or remove
     * listeners during a callback without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<NetworkChangeListener> listeners = new CopyOnWriteArrayList();

    /**
     * The type is queried when the broadcast arrives, not read from the intent.
     */
    private void dispatchNetworkChange(NetworkType networkType) {
        if (networkType == NetworkType.NETWORK_NO) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                NetworkChangeListener listener = (NetworkChangeListener) iterator.next();
                listener.onNetworkLost();
            }
        } else {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                NetworkChangeListener listener = (NetworkChangeListener) iterator.next();
                listener.onNetworkChanged(networkType);
            }
        }
    }

    /**
     * A null context is ignored without registering anything.
     */
    public static void register(Context context) {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(InstanceHolder.getInstance(), filter);
        }
    }

    /**
     * Null and duplicates are ignored, so each listener is called once per broadcast.
     */
    public static void addListener(NetworkChangeListener listener) {
        if (listener != null) {
            if (!InstanceHolder.getInstance().listeners.contains(listener)) {
                InstanceHolder.getInstance().listeners.add(listener);
            }
        }
    }

    public static void removeListener(NetworkChangeListener listener) {
        if (listener != null) {
            if (InstanceHolder.getInstance().listeners != null) {
                InstanceHolder.getInstance().listeners.remove(listener);
            }
        }
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not currently registered with
     * this Context, so each call must follow a matching register.
     */
    public static void unregister(Context context) {
        if (context != null) {
            context.unregisterReceiver(InstanceHolder.getInstance());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only CONNECTIVITY_ACTION triggers a dispatch; null intents and other actions are
        // dropped.
        if (intent != null) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                dispatchNetworkChange(NetworkUtils.getNetworkType());
            }
        }
    }

    public static class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialized, so the system and every static
         * method share the same receiver and listener list.
         */
        private static final NetworkChangeReceiver INSTANCE = new NetworkChangeReceiver();

        private InstanceHolder() {
        }

        public static NetworkChangeReceiver getInstance() {
            return INSTANCE;
        }
    }
}
