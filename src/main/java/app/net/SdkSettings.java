/*
 * Keeps one eagerly created settings object shared through getInstance(); configure() overwrites
 * both options on every call, and getConfig() always hands back the same Config.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's settings: free key/value data and the primary and secondary option.
 */
public class SdkSettings {
    private static final SdkSettings instance = new SdkSettings();
    private final Config config = new Config();
    private String primaryOption;
    private String secondaryOption;

    public static SdkSettings getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public void configure(String primaryOption, String secondaryOption) {
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
    }

    public static class Config {
        /**
         * Only grows or overwrites by key: {a=1} then update({a=2, b=3}) leaves {a=2, b=3}.
         */
        private final Map<String, String> values = new HashMap<>();

        /** Adds the given entries, replacing those of the same key; null adds none. */
        public void update(Map<String, String> data) {
            if (data != null) {
                values.putAll(data);
            }
        }
    }
}
