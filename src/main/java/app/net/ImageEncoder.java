/*
 * Base64 with NO_WRAP gives a single line with no line breaks, as a JSON string value needs.
 */
package app.net;

import android.util.Base64;

/**
 * Encodes picture bytes as Base64 text for JSON request bodies.
 */
public class ImageEncoder {
    public static String encode(byte[] image) {
        return Base64.encodeToString(image, Base64.NO_WRAP);
    }
}
