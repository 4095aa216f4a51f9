/*
 * A single instance persists the last server Config as Gson JSON under one preference key and
 * reads it back on demand.
 */
package app.net;

import com.google.gson.Gson;
import com.valdelor.module_base.model.bean.Config;

/**
 * The server config last fetched on the splash screen, kept in the preferences as JSON.
 */
public class ConfigStore {
    private static final String KEY = "server_config";
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** The saved config, or null before the first fetch. */
    public Config getConfig() {
        String json = PreferenceStore.getInstance().getString(KEY, "");
        // Parsed anew on each call.
        return json.isEmpty() ? null : new Gson().fromJson(json, Config.class);
    }

    public void saveConfig(Config config) {
        PreferenceStore.getInstance().putString(KEY, new Gson().toJson(config));
    }

    public void reset() {
        // Writing an empty string rather than removing the key is what makes getConfig return null
        // afterwards.
        PreferenceStore.getInstance().putString(KEY, "");
    }
}
