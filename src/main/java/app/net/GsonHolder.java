/*
 * One default-configured Gson shared by all callers; Gson instances are thread-safe.
 */
package app.net;

import com.google.gson.Gson;

/** The one Gson the app shares. */
public class GsonHolder {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
