/*
 * Resolves a logo name to a URL through the avatar manager and appends the token.
 */
package app.net;

import android.text.TextUtils;

/** The URL of the project's logo, fetched with the user's token. */
public class LogoUrlBuilder {

    public static String build(String logo, String token) {
        String url = AvatarManager.getInstance().getAvatarUrl(logo);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return url;
        }
        // Picks & when a query is already there: x?a=1 becomes x?a=1&token=t.
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }
}
