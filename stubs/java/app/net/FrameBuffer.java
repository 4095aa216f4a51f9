/*
 * Stand-in for a GL frame buffer with its colour texture (the renderer is not rebuilt): it holds
 * the ids a GL context would give, and no pixels.
 */
package app.net;

public class FrameBuffer {
    private final int frameBufferId;
    private final int textureId;

    public FrameBuffer(int width, int height) {
        this.frameBufferId = GlTextureUtil.generateTexture();
        this.textureId = GlTextureUtil.generateTexture();
    }

    public int getFrameBufferId() {
        return frameBufferId;
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
    }
}
