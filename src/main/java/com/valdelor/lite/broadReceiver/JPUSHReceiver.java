/*
 * Handles taps on notifications delivered through the JPush SDK. When the app has any live
 * activity, a tap opens the main shell screen with comeInType 3; otherwise the SDK's default open
 * handling runs. Registration is passed straight to the SDK base class.
 */
package com.valdelor.lite.broadReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.valdelor.lite.shell.ShellMainA;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 极光推送消息接受监听
 */
public class JPUSHReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            // The activity list is the only test of whether the app is running; a null or empty
            // list sends the tap to the SDK default.
            List<Activity> activities = ActivityUtils.getActivityList();
            if (activities != null && activities.size() > 0) {
                Intent intent2ShellMainA=new Intent(context,ShellMainA.class);
                intent2ShellMainA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2ShellMainA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2ShellMainA.putExtra("comeInType",3);
                context.startActivity(intent2ShellMainA);
            } else {
                super.onNotifyMessageOpened(context, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or starting the intent also falls back to the SDK's own
            // open behaviour.
            super.onNotifyMessageOpened(context, message);
        }
    }

    @Override
    public void onRegister(Context context,String registrationId) {
        super.onRegister(context, registrationId);
    }

}
