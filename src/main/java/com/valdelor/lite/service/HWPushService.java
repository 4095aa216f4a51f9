/*
 * Receives Huawei push messages and token updates. For each non-null message it logs every message
 * field, and every notification field when a notification is present. It then raises the stored
 * launcher badge count by one. A new token goes to PushTokenReporter along with the provider name
 * "huawei". Both callbacks call the HmsMessageService superclass method first.
 */
package com.valdelor.lite.service;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Arrays;

import app.net.BadgeStore;
import app.net.PushTokenReporter;

public class HWPushService extends HmsMessageService {
    private static final String TAG = "HWPushService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i(TAG, "onMessageReceived is called");
        // A null message returns before the badge update, so it never changes the count.
        if (remoteMessage == null) {
            Log.e(TAG, "Received message entity is null!");
            return;
        }

        Log.i(TAG, "getCollapseKey: " + remoteMessage.getCollapseKey()
                + "\n getData: " + remoteMessage.getData()
                + "\n getFrom: " + remoteMessage.getFrom()
                + "\n getTo: " + remoteMessage.getTo()
                + "\n getMessageId: " + remoteMessage.getMessageId()
                + "\n getOriginalUrgency: " + remoteMessage.getOriginalUrgency()
                + "\n getUrgency: " + remoteMessage.getUrgency()
                + "\n getSendTime: " + remoteMessage.getSentTime()
                + "\n getMessageType: " + remoteMessage.getMessageType()
                + "\n getTtl: " + remoteMessage.getTtl());
        // Data-only messages have no notification; they skip this log but still raise the badge
        // below.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            notification.getBadgeNumber();

            Log.i(TAG, "\n getImageUrl: " + notification.getImageUrl() +
                    "\n getTitle: " + notification.getTitle() +
                    "\n getTitleLocalizationKey: " + notification.getTitleLocalizationKey() +
                    "\n getTitleLocalizationArgs: " + Arrays.toString(notification.getTitleLocalizationArgs()) +
                    "\n getBody: " + notification.getBody() +
                    "\n getBodyLocalizationKey: " + notification.getBodyLocalizationKey() +
                    "\n getBodyLocalizationArgs: " + Arrays.toString(notification.getBodyLocalizationArgs()) +
                    "\n getIcon: " + notification.getIcon() + "\n getSound: " + notification.getSound() +
                    "\n getTag: " + notification.getTag() + "\n getColor: " + notification.getColor() +
                    "\n getClickAction: " + notification.getClickAction() +
                    "\n getChannelId: " + notification.getChannelId() + "\n getLink: " + notification.getLink() +
                    "\n getNotifyId: " + notification.getNotifyId());
        }
        // 收到推送后桌面角标数加一
        int n1 = BadgeStore.getInstance().getBadgeCount(getApplicationContext()) + 1;
        // Read-then-write on the stored count: a stored 4 becomes 5. Every non-null message adds
        // one, whatever its content.
        BadgeStore.getInstance().setBadgeCount(getApplicationContext(), n1);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Runs each time HMS issues a token; every report from here carries the same provider
        // string "huawei".
        PushTokenReporter.getInstance().reportToken(getApplicationContext(), token, "huawei");
    }


}
