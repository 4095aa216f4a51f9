package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for JPush (Jiguang) push SDK's notification message (push service, not rebuilt).
 * The app only passes it through.
 */
public class NotificationMessage implements Serializable {
}
