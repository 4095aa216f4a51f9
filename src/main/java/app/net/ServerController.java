package app.net;

/**
 * Starts the HTTP side after the server hosts change: the next ApiClient is built over the new
 * hosts, so nothing stays bound to the old ones.
 */
public class ServerController {
    private static final ServerController INSTANCE = new ServerController();

    public static ServerController getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    /** Stops the HTTP side when the app leaves its servers (logging out): nothing is held here to release. */
    public void stop() {
    }
}
