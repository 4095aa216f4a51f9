package app.net;

/** Keys of values kept in SpHelper. */
public class SpKeys {

    /** Followed by a phone number: when the last SMS code was sent to it. */
    public static final String PREFIX_COUNTDOWN = "sms_countdown_";
}
