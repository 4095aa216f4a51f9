/*
 * Stand-in for the native renderer a remote video view draws through (the engine's native library,
 * not rebuilt): rendering starts and stops, and no frame comes.
 */
package app.net;

public class NativeRenderBridge {
    public static int startRender(long timestamp, int width, int height) {
        return 0;
    }

    public static void renderFrame(long timestamp) {
    }

    public static void stopRender(long timestamp) {
    }
}
