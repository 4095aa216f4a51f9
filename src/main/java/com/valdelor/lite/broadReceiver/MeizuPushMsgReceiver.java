/*
 * Receives Meizu push SDK callbacks. An arriving notification raises a stored badge count, and a
 * tap relaunches the app through the splash screen. Both register callbacks send the push id to
 * PushTokenReporter tagged "meizu". The unregister callbacks only log the outcome, and the
 * notification builder is given the app logo as its status bar icon. The push switch, alias and
 * tag callbacks do nothing.
 */
package com.valdelor.lite.broadReceiver;

import android.content.Context;
import android.content.Intent;

import com.valdelor.lite.R;
import com.valdelor.lite.shell.ShellSplashA;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import app.net.BadgeStore;
import app.net.AppLogger2;
import app.net.PushTokenReporter;
import app.net.StringUtils3;

public class MeizuPushMsgReceiver extends MzPushMessageReceiver {

    /** Notification arrived: increase the badge count **/
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        if (mzPushMessage != null) {
            // This is a read-then-write on BadgeStore, so a stored count of 4 becomes 5. A null
            // message leaves the count unchanged.
            int count =BadgeStore.getInstance().getBadgeCount(context)+1;
            BadgeStore.getInstance().setBadgeCount(context,count);
        }
    }

    /** Click on the news **/
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // Always starts from the splash screen as the launcher does, whether or not the app is
        // running, then clears the Meizu notifications.
        context.startActivity(new Intent(Intent.ACTION_MAIN).setClass(context,ShellSplashA.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        PushManager.clearNotification(context);
    }

    /** PushSwitchStatus: switch push notification callback **/
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    /** Register the results of the return **/
    @Override
    public void onRegister(Context context, String pushid) {
        // A null push id is only logged as an error; no token is reported for it.
        if (pushid!=null) {
            PushTokenReporter.getInstance().reportToken(context, pushid, "meizu");
        } else  {
            AppLogger2.logError("注册魅族推送失败");
        }
    }

    /** Register the results of the return **/
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        AppLogger2.logInfo(StringUtils3.newBuilder( "注册魅族推送").append(registerStatus.toString() ).toString());
        // Success is signalled by the string code "200", and the push id is then read from the
        // status object. A token can therefore be reported from this callback as well as from
        // onRegister.
        if (registerStatus.code.equals("200") ) {
            String pushId=registerStatus.getPushId();
            PushTokenReporter.getInstance().reportToken(context,pushId,"meizu");
        }
        else {
            // The failure log holds the code and the message, joined by "****".
            AppLogger2.logError(StringUtils3.newBuilder( "注册魅族推送失败：").append( StringUtils3.newBuilder( "code:" ).append(registerStatus.getCode() ).append( "****" ).append( registerStatus.getMessage() ).toString() ).toString());
        }
    }

    /**
     * Alias and tag subscription results are ignored, like the push switch status above.
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    /** Cancel the results of the return **/
    @Override
    public void onUnRegister(Context context, boolean b) {
        // The flag is the SDK's success result; it only selects between the info log and the error
        // log.
        if (b) {
            AppLogger2.logInfo("移除魅族推送成功");
        } else  {
            AppLogger2.logError("移除魅族推送失败");
        }
    }

    /** Cancel the results of the return **/
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        AppLogger2.logInfo(StringUtils3.newBuilder( "移除魅族推送").append( unRegisterStatus.toString() ).toString());
        // Unregistration uses the same "200" success code as registration. Both branches only log,
        // with the code and the message joined by "****".
        if (unRegisterStatus.code.equals("200") ) {
            AppLogger2.logInfo(StringUtils3.newBuilder( "移除魅族推送成功：code:").append( unRegisterStatus.getCode() ).append( "****" ).append( unRegisterStatus.getMessage() ).toString());
        }
        else {
            AppLogger2.logError(StringUtils3.newBuilder( "移除魅族推送失败：").append( StringUtils3.newBuilder( "code:" ).append(unRegisterStatus.getCode() ).append( "****" ).append( unRegisterStatus.getMessage() ).toString() ).toString());
        }
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        /** This api set the small icon of the push **/
        pushNotificationBuilder.setmStatusbarIcon(R.mipmap.ic_logo);
    }
}
