/*
 * Parses the server config's osConfig JSON into an OBSConfig and stores it on the application,
 * where it configures file uploads and downloads. Call it once the config has loaded.
 */
package app.net;

import com.google.gson.Gson;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.utils.OBS.OBSConfig;

/**
 * Turns on the object storage service the server config describes (its osConfig JSON): file
 * uploads and downloads then go through the bucket it names.
 */
public class OsServiceHelper {

    public static void start() {
        Config config = BaseApplication.getInstance().getConfig();
        // A missing config or an empty osConfig leaves the current OBS settings as they are.
        if (config == null || config.getOsConfig() == null || config.getOsConfig().isEmpty()) return;
        // Gson throws when the JSON is malformed, and nothing here catches it.
        BaseApplication.getInstance().setObsConfig(new Gson().fromJson(config.getOsConfig(), OBSConfig.class));
    }
}
