/*
 * The calls the native renderer makes on a video view. drawTexture passes the texture id, whether
 * it is OES, size, rotation, both flips and the timestamp in one call.
 */
package app.net;

/**
 * A video view the engine's native side renders into (VideoRenderGLESImpl): frames drawn from
 * native code or from a texture, tagged with the stream's timestamp.
 */
public interface VideoRender {
    void setTimestamp(long timestamp);

    void reset();

    void drawNativeFrame();

    void flush();

    void getRemoteSurface();

    void drawTexture(int textureId, boolean isOES, int width, int height, int rotation, boolean flipY, boolean flipX, long timestamp);
}
