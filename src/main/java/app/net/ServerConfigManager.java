/*
 * One shared instance stores the five host strings, which setHosts replaces together; the getters
 * fall back when a host is empty, so they give usable URLs even before setHosts is first called.
 */
package app.net;

import android.text.TextUtils;

/**
 * The HTTP hosts taken from the server config: API, upload, preview, fetch and find.
 */
public class ServerConfigManager {
    private static final ServerConfigManager instance = new ServerConfigManager();
    private String baseUrl;
    private String uploadUrl;
    private String previewUrl;
    private String fetchUrl;
    private String findUrl;

    public static ServerConfigManager getInstance() {
        return instance;
    }

    public void setHosts(String baseUrl, String uploadUrl, String previewUrl, String fetchUrl, String findUrl) {
        this.baseUrl = baseUrl;
        this.uploadUrl = uploadUrl;
        this.previewUrl = previewUrl;
        this.fetchUrl = fetchUrl;
        this.findUrl = findUrl;
    }

    /**
     * The API host from the config (ending in a slash, as its callers append paths), or the configured server before any config arrived.
     */
    public String getBaseUrl() {
        // Null or "" falls back to UrlSelector.serverUrl(); otherwise a slash is added only when
        // missing, so "host/api" becomes "host/api/" and "host/api/" stays as it is.
        return TextUtils.isEmpty(baseUrl) ? UrlSelector.serverUrl() : baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * The object storage's upload address from the config, or the API host's before any config arrived.
     */
    public String getUploadUrl() {
        // Fallback example: a base of "host/" gives "host/file/upload".
        return TextUtils.isEmpty(uploadUrl) ? getBaseUrl() + "file/upload" : uploadUrl;
    }
}
