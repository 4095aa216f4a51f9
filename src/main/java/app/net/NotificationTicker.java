/*
 * Builds the ticker text by appending an in-call suffix to the shared call title.
 */
package app.net;

/**
 * The status-bar ticker of the ongoing-call notification.
 */
public class NotificationTicker {
    public static String tickerText() {
        return CallStateChecker.callTitle + " 通话中";
    }
}
