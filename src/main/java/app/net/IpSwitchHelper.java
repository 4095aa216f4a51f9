/*
 * Stores the switch as "ip_switch" in UrlSelector's settings; apply writes in the background, and
 * it reads false until first set.
 */
package app.net;

/**
 * Whether the config is fetched in IP form; kept across starts.
 */
public class IpSwitchHelper {

    public static void setEnabled(boolean enabled) {
        UrlSelector.settings().edit().putBoolean("ip_switch", enabled).apply();
    }

    public static boolean isEnabled() {
        return UrlSelector.settings().getBoolean("ip_switch", false);
    }
}
