/*
 * Stand-in for the video engine's GL texture helper (the renderer is not rebuilt): hands out
 * texture ids as a GL context would; no pixels are uploaded.
 */
package app.net;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class GlTextureUtil {
    private static final AtomicInteger lastId = new AtomicInteger();

    public static int generateTexture() {
        return lastId.incrementAndGet();
    }

    /** Uploads the plane into textureId, or into a new texture while textureId is -1. */
    public static int uploadTexture(ByteBuffer data, int width, int height, int format, int textureId) {
        return textureId == -1 ? generateTexture() : textureId;
    }
}
