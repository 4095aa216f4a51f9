/*
 * Singleton hook for IM server setup; init has an empty body, so calling it any number of times
 * changes nothing.
 */
package app.net;

/**
 * The hook run when the IM server is set up; the app keeps no per-connection data to prepare
 * here, so it does nothing.
 */
public class ImDataInitializer {
    private static final ImDataInitializer INSTANCE = new ImDataInitializer();

    public static ImDataInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
