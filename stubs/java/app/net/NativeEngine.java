/*
 * Stand-in for the video engine's native boundary (the base of JNIRtcImpl / JNIMeetingImpl,
 * whose methods live in the engine's native library, which is not rebuilt). It keeps the engine
 * type the subclasses register and answers as an engine with no media would.
 */
package app.net;

public abstract class NativeEngine {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int createOpenGLNative(long nativeObject, int width, int height) {
        return 0;
    }

    public void glReadPixels(int x, int y, int width, int height, int format, int type) {
    }

    public void provideDecodeTexture(long nativeObject, long timestamp, int textureId) {
    }

    public void provideCamera2Frame(int width, int height, java.nio.ByteBuffer yPlane, int yRowStride, int yPixelStride, java.nio.ByteBuffer uPlane, int uRowStride, int uPixelStride, java.nio.ByteBuffer vPlane, int vRowStride, int vPixelStride, long nativeObject) {
    }
}
