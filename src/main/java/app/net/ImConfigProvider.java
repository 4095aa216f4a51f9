/*
 * Builds the IM server address. getImConfig starts from the configured "host:port" line, then
 * replaces each part with the value given to setImServer, if one was given. The singleton's host
 * and port are shared by all callers and stay until set again.
 */
package app.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.MsgServerConfigEntity;

/**
 * The IM server line: the one set from the server config, else the setting (the "server"
 * preference "im_server", else R.string.im_server), as "host:port".
 */
public class ImConfigProvider {
    private static final ImConfigProvider instance = new ImConfigProvider();
    private String host;
    /**
     * -1 means no port was set; getImConfig takes only a port above 0.
     */
    private int port = -1;

    public static ImConfigProvider getInstance() {
        return instance;
    }

    public void setImServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public MsgServerConfigEntity getImConfig() {
        MsgServerConfigEntity config = getBackupConfig();
        // An empty host keeps the configured host. Each part is replaced on its own, so a set port
        // can replace just the port.
        if (!TextUtils.isEmpty(host)) {
            config.server_ip = host;
        }
        if (port > 0) {
            config.serverPort = port;
        }
        return config;
    }

    /**
     * The configured line, whatever the server config said.
     */
    public MsgServerConfigEntity getBackupConfig() {
        String server = UrlSelector.settings().getString("im_server", Utils.getApp().getString(R.string.im_server));
        MsgServerConfigEntity config = new MsgServerConfigEntity();
        // Splits at the last ':', so a host with colons keeps them: "a:b:7000" gives host "a:b"
        // and port 7000.
        config.server_ip = server.substring(0, server.lastIndexOf(':'));
        config.serverPort = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
        return config;
    }
}
