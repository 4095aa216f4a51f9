/*
 * All methods are static. The base URL comes from the "server" preferences file, falls back to the
 * app's string resource, and always ends in "/". select turns a caller's host into a ServerUrl,
 * and cardUrl and configUrl go through it; an empty host falls back to the configured base.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.HttpServerConfigEntity;

import java.net.URI;

import javax.net.ssl.SSLSocketFactory;

/**
 * Picks the server a request goes to. The addresses the code names (a config domain and a fixed
 * IP) are replaced by the setting: the "server" preference "server_url", else the resource
 * R.string.server_url.
 */
public class UrlSelector {

    public static SharedPreferences settings() {
        return Utils.getApp().getSharedPreferences("server", Context.MODE_PRIVATE);
    }

    /**
     * The configured server's base URL, ending in "/".
     */
    public static String serverUrl() {
        String url = settings().getString("server_url", Utils.getApp().getString(R.string.server_url));
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Domain or IP form of the config server; both stand for the configured server.
     */
    public static String choose(String domainUrl, String ipUrl) {
        return serverUrl();
    }

    /**
     * An empty host selects the configured server; a host with or without scheme selects that
     * host over http.
     */
    public static ServerUrl select(String host) {
        if (TextUtils.isEmpty(host)) {
            return new ServerUrl(serverUrl());
        }
        return new ServerUrl(host.contains("://") ? host : "http://" + host);
    }

    public static ServerUrl select(HttpServerConfigEntity entity) {
        // entity must not be null; its hostName goes through the same rules as a plain host.
        return select(entity.hostName);
    }

    /**
     * host:port of a URL, or the text itself when it has no scheme.
     */
    public static String resolveHost(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null) {
                return url;
            }
            return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * The socket factory for fetching the proxy node list: the platform's.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    public static ServerUrl cardUrl(String host) {
        return select(host);
    }

    public static String configUrl(String baseServer) {
        // config is appended directly to the URL of the ServerUrl that select builds.
        return select(baseServer).getUrl() + "config";
    }

    /**
     * A GET of the URL as it is (the test screen's connectivity checks).
     */
    public static okhttp3.Request buildRequest(String url) {
        // OkHttp's builder throws IllegalArgumentException for a string that is not an http or
        // https URL.
        return new okhttp3.Request.Builder().url(url).build();
    }
}
