/*
 * Fetches the server config through ApiClient and hands it to a Callback, either as a map of text
 * values or as a failure. On error, the base callback's own handling runs before onFailure.
 */
package app.net;

import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app server's config as plain key-value text (the same config the splash reads into Config).
 */
public class ConfigLoader {

    public interface Callback {
        /** A Map of String to String. */
        void onResult(Object config);

        void onFailure();
    }

    public static void load(Callback callback) {
        ApiClient.getConfig(UrlSelector.select(""), false).subscribeWith(new BaseNetCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(NewBaseData<Map<String, Object>> data) {
                Map<String, String> config = new LinkedHashMap<>();
                // A response with no data still calls onResult, with an empty map.
                if (data.getData() != null) {
                    for (Map.Entry<String, Object> entry : data.getData().entrySet()) {
                        // String.valueOf turns a null value into the text null rather than
                        // skipping the entry.
                        config.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                callback.onResult(config);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                callback.onFailure();
            }
        });
    }
}
