package com.meizu.cloud.pushsdk.notification;

/**
 * Stand-in for Meizu push SDK's notification builder (push service, not rebuilt).
 */
public class PushNotificationBuilder {
    private int mStatusbarIcon;

    /**
     * Only stored and never read, while the SDK uses it as the notification's status-bar icon.
     */
    public void setmStatusbarIcon(int statusbarIcon) {
        mStatusbarIcon = statusbarIcon;
    }
}
