/*
 * Declares the same set of native entry points as JNIMeetingImpl, from camera and decoded frames
 * to encoded chunks and GL drawing, but tags the engine with setType(0). Callers choose a binding
 * by which subclass they create, and each native call is routed by its long nativeObject handle.
 */
package com.huawei.videoengine;

import java.nio.ByteBuffer;

import app.net.NativeEngine;

public class JNIRtcImpl extends NativeEngine {
    public JNIRtcImpl() {
        // Type 0 is the only thing in the Java code that tells this binding apart from
        // JNIMeetingImpl, which passes 1.
        setType(0);
    }

    @Override // app.net.NativeEngine
    public native int createOpenGLNative(long nativeObject, int width, int height);

    public native void drawNative(long nativeObject);

    public native void freeGlNative(long nativeObject);

    @Override // app.net.NativeEngine
    public native void glReadPixels(int x, int y, int width, int height, int format, int type);

    public native void msgSendCamera2(int message, long nativeObject);

    public native void provideCamera2Frame(int width, int height, ByteBuffer yPlane, int yRowStride, int yPixelStride, ByteBuffer uPlane, int uRowStride, int uPixelStride, ByteBuffer vPlane, int vRowStride, int vPixelStride, long nativeObject);

    public native void provideCameraFrame(byte[] data, int width, int height, long nativeObject);

    public native void provideCameraFrameBuffer(ByteBuffer buffer, int width, int height, long nativeObject);

    public native void provideCameraTexture(long nativeObject, int textureId, int width, int height, int rotation, long timestamp);

    /**
     * Here provideDecodeTexture carries the NativeEngine override mark and provideCamera2Frame
     * does not, which is the reverse of JNIMeetingImpl.
     */
    @Override // app.net.NativeEngine
    public native void provideDecodeTexture(long nativeObject, long timestamp, int textureId);

    public native void provideDecodedYUV(long nativeObject, int width, int height, int stride, int sliceHeight);

    public native void provideEncodedStream(long nativeObject, int offset, int size, int flags, boolean keyFrame);

    public native void setDecodedSize(long nativeObject, int width, int height);

    public native void setSurface(long nativeObject, Object surface);
}
