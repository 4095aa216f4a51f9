/*
 * Pulls named fields out of an invitation string. Without a '?', the last two path segments are
 * read as type and token; otherwise the query parameter of that name is used. Every miss returns
 * an empty string, never null.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Reads an invitation card as it comes from a QR code or the clipboard: either a link to exchange
 * on the server (…?shareToken=…&tType=…, or …/<tType>/<shareToken> as GroupQrCodePresenter
 * builds it), a link carrying the card (…?cardData=…) or the card itself, a JSON object.
 */
public class CardParser {

    public static String getShareToken(String content) {
        return getField(content, "shareToken");
    }

    public static String getField(String content, String name) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (!content.contains("?")) {
            // …/<tType>/<shareToken>, the type a number
            List<String> path = Uri.parse(content.trim()).getPathSegments();
            int size = path.size();
            if (size < 2 || !TextUtils.isDigitsOnly(path.get(size - 2))) {
                return "";
            }
            return "shareToken".equals(name) ? path.get(size - 1) : "tType".equals(name) ? path.get(size - 2) : "";
        }
        String value = Uri.parse(content.trim()).getQueryParameter(name);
        return value == null ? "" : value;
    }

    public static String getCardData(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String text = content.trim();
        // Text starting with "{" is returned trimmed as the card itself; anything else is read as
        // a link's cardData parameter.
        return text.startsWith("{") ? text : getField(text, "cardData");
    }
}
