package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Xiaomi MiPush SDK's receiver base (push service, not rebuilt). No push service
 * delivers anything here; the callbacks are the SDK's defaults and do nothing.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    /**
     * An empty body here, so a broadcast sent to this receiver never reaches the callbacks below,
     * whereas the SDK's receiver decodes the intent and calls them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
