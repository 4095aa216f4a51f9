/*
 * Normalizes once in the constructor: "x" and "x/" both become "x/"; url must not be null.
 */
package app.net;

/**
 * A server picked by UrlSelector: its base URL, ending in "/".
 */
public class ServerUrl {
    private final String url;

    public ServerUrl(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public String getUrl() {
        return url;
    }
}
