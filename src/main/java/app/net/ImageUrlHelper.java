/*
 * Builds a file URL through FileUrlHelper and adds the token as a query parameter.
 */
package app.net;

import android.text.TextUtils;

/**
 * The URL of an image kept in the server's file storage (an H5 app's icon, the project logo),
 * with the user's token as a query parameter when one is given.
 */
public class ImageUrlHelper {

    public static String buildUrl(String fileName, String token) {
        String url = FileUrlHelper.getInstance().getFileUrl(fileName);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return url;
        }
        // The token is added as given: "a?x=1" becomes "a?x=1&token=t" and "a" becomes
        // "a?token=t".
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }
}
