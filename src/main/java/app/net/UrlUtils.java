/*
 * Appends a token query parameter to a URL, using "&" when the URL already has a query and "?"
 * otherwise.
 */
package app.net;

public class UrlUtils {

    /**
     * Adds the token as a query parameter, e.g. "a/b.png" gives "a/b.png?token=t".
     */
    public static String withToken(String url, String token) {
        // For example, "a/b.png?x=1" gives "a/b.png?x=1&token=t".
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }
}
