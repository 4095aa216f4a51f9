/*
 * Holds the chosen node in one static field, which stays null until a node is picked.
 */
package app.net;

/**
 * The proxy node picked in the float-button node list ("protocol:host:port"); API requests go through it
 * when set.
 */
public class ProxySettings {
    public static String selectedProxy;
}
