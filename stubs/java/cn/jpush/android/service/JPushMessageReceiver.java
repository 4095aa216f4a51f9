package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush (Jiguang) push SDK's receiver base (push service, not rebuilt). No push
 * service delivers anything here; the callbacks are the SDK's defaults and do nothing.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty, so no broadcast reaches the callbacks below, unlike JPush, which dispatches its
     * intents to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
