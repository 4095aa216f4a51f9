/*
 * Receives vivo push SDK callbacks. A notification tap opens the main shell screen with comeInType
 * 3 when the app has live activities. A new registration id is reported to PushTokenReporter
 * tagged "vivo". Each non-null pass-through message raises the stored badge count by one.
 */
package com.valdelor.lite.broadReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valdelor.lite.shell.ShellMainA;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.List;

import app.net.BadgeStore;
import com.blankj.utilcode.util.ActivityUtils;
import app.net.PushTokenReporter;

/**
 * vivo机型  接收推送消息
 */
public class VIVOPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg){
        List<Activity> activities = ActivityUtils.getActivityList();
        // When the app has no live activity, a tap starts nothing from this method.
        if (activities != null && activities.size() > 0) {
            Intent intent2ShellMainA=new Intent(context,ShellMainA.class);
            intent2ShellMainA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2ShellMainA.putExtra("comeInType",3);
            context.startActivity(intent2ShellMainA);
        }
    }

    @Override
    public void onReceiveRegId(Context context,String regId) {
        PushTokenReporter.getInstance().reportToken(context,regId,"vivo");
    }
    @Override
    public void onTransmissionMessage(Context context,UnvarnishedMessage unvarnishedMessage) {
        // The base class handles the message first. The badge is then increased, so a stored count
        // of 2 becomes 3.
        super.onTransmissionMessage(context,unvarnishedMessage);
        if (unvarnishedMessage!=null) {
            int count =BadgeStore.getInstance().getBadgeCount(context)+1;
            BadgeStore.getInstance().setBadgeCount(context,count);
        }
    }
}
