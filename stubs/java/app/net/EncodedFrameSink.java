/*
 * Stand-in for the native side that takes the hardware encoder's frames (the engine's native
 * library, not rebuilt): the frame is dropped, as with no media server.
 */
package app.net;

public class EncodedFrameSink {
    public static void onEncodedFrame(long nativeHandle, int width, int height, int length, boolean keyFrame) {
    }
}
