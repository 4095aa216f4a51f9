/*
 * Stand-in for the video engine's EGL context lookup (the renderer is not rebuilt): a native
 * context handle resolves to no context, and vertex arrays become direct float buffers.
 */
package app.net;

import android.opengl.EGLContext;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class EglContextProvider {
    public static EGLContext getEglContext(long nativeHandle) {
        return null;
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
