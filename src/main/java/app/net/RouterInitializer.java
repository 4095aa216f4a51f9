package app.net;

/**
 * The app's routes into its other modules (wallet, payment, scanner); each route is a static
 * method here, so there is nothing to register at start.
 */
public class RouterInitializer {

    public static void init() {
    }
}
