package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

/**
 * Stand-in for vivo push SDK's receiver base (push service, not rebuilt). No push service
 * delivers anything here; the callbacks are the SDK's defaults and do nothing.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /**
     * An empty body here, so a broadcast sent to this receiver never reaches the callbacks below,
     * whereas the SDK's receiver decodes the intent and calls them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
