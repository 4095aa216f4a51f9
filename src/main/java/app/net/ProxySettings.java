package app.net;

/**
 * The proxy node picked in the float-button node list ("host:port"); API requests go through it
 * when set.
 */
public class ProxySettings {
    public static String selectedProxy;
}
