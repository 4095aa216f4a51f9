/*
 * Holds the build switches as public static fields that any class reads directly. They are not
 * final, so code can change them at run time and later reads see the new value. Every boolean
 * starts off except greetingEditable, and loginSource starts at 2.
 */
package app.net;

/**
 * Build switches of the app: test environment, card login, backup line, splash and the small
 * screen options. This build logs in by phone or user name against the configured server.
 */
public class AppConfig {
    /** Test builds skip the config fetch on the splash screen and take the host from the stored config. */
    public static boolean isTestEnv = false;
    /** Log in with an invitation card (ShellCardLoginA) instead of the login screen (ShellLoginA). */
    public static boolean isCardLogin = false;
    /** Keep a backup IM line beside the main one. */
    public static boolean spareLineEnabled = false;
    /** Stretch the splash image over the whole screen. */
    public static boolean splashEnabled = false;
    /** Skip the bind checks after login on the main screen. */
    public static boolean skipLoginCheck = false;
    /** The client type sent with the IM login (2: Android). */
    public static int loginSource = 2;
    public static boolean redDotHidden = false;
    public static boolean hideTip = false;
    /** A local (serverless) build: no bind info or login options are fetched. */
    public static boolean isLocalMode = false;
    public static boolean hideUpdateItems = false;
    public static boolean greetingEditable = true;
}
