/*
 * Receives Xiaomi MiPush callbacks. A notification tap records the message's content and its first
 * non-empty target among topic, alias and user account. It then opens the main shell screen with
 * comeInType 3 if the app has live activities, or the splash screen otherwise. A successful
 * "register" command result, arriving through either onCommandResult or onReceiveRegisterResult,
 * sends the first command argument to PushTokenReporter tagged "xiaomi".
 */
package com.valdelor.lite.broadReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.shell.ShellSplashA;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import app.net.AppLogger2;
import com.blankj.utilcode.util.ActivityUtils;
import app.net.PushTokenReporter;

public class XiaoMiReceiver extends PushMessageReceiver {
    /**
     * These fields hold values from the last tapped message. Only one of the three target fields
     * is set per tap; the other two keep their earlier values.
     */
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mMessage;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // The order of checks sets priority: a message with both a topic and an alias updates only
        // mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        List<Activity> activities = ActivityUtils.getActivityList();
        // A running app goes to the main screen with comeInType 3; a cold start goes through the
        // splash screen, as the launcher starts it.
        if (activities != null && activities.size() > 0) {
            Intent intent2ShellMainA=new Intent(context,ShellMainA.class);
            intent2ShellMainA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2ShellMainA.putExtra("comeInType",3);
            context.startActivity(intent2ShellMainA);
        }else {
            Intent intent=new Intent(Intent.ACTION_MAIN).setClass(context,ShellSplashA.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
         super.onCommandResult(context, message);
         // A result code of 0 means success. Any other code, or a null message, is only logged as
         // an error.
         if (message != null && message.getResultCode() == 0L) {
             AppLogger2.logInfo("小米miPush:" + message);
             if (message.getCommand().equals("register")){
                 // The registration id is the first command argument; an empty argument list skips
                 // reporting.
                 if (message.getCommandArguments().size() > 0) {
                     PushTokenReporter.getInstance().reportToken(context,message.getCommandArguments().get(0),"xiaomi");
                 }
             }
         } else {
             AppLogger2.logError("小米 mi Push onCommandResult " + message);
         }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // This mirrors onCommandResult, including its error log text.
        super.onReceiveRegisterResult(context, message);
        if (message != null && message.getResultCode() == 0L) {
            AppLogger2.logInfo("小米miPush:" + message);
            if (message.getCommand().equals("register")){
                if (message.getCommandArguments().size() > 0) {
                    PushTokenReporter.getInstance().reportToken(context,message.getCommandArguments().get(0),"xiaomi");
                }
            }
        } else {
            AppLogger2.logError("小米 mi Push onCommandResult " + message);
        }
    }

}
