package app.net;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads an invitation card as it comes from a QR code or the clipboard: either a link
 * (…?shareToken=…&tType=… to exchange on the server, or …?cardData=… carrying the card) or the
 * card itself, a JSON object.
 */
public class CardParser {

    public static String getShareToken(String content) {
        return getField(content, "shareToken");
    }

    public static String getField(String content, String name) {
        if (TextUtils.isEmpty(content) || !content.contains("?")) {
            return "";
        }
        String value = Uri.parse(content.trim()).getQueryParameter(name);
        return value == null ? "" : value;
    }

    public static String getCardData(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String text = content.trim();
        return text.startsWith("{") ? text : getField(text, "cardData");
    }
}
