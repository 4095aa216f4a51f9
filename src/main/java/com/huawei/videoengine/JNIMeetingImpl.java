/*
 * Declares a NativeEngine subclass in which every method except the constructor is native. Camera
 * frames in several layouts, decoded textures and YUV, encoded stream chunks, and OpenGL setup,
 * drawing and teardown are all handed to native code. Most calls take a long nativeObject handle
 * that picks the native instance. The constructor tags this engine with setType(1).
 */
package com.huawei.videoengine;

import java.nio.ByteBuffer;

import app.net.NativeEngine;

public class JNIMeetingImpl extends NativeEngine {
    public JNIMeetingImpl() {
        // Type 1 sets this binding apart from JNIRtcImpl, which passes 0 to the same setter.
        setType(1);
    }

    @Override // app.net.NativeEngine
    public native int createOpenGLNative(long nativeObject, int width, int height);

    public native void drawNative(long nativeObject);

    public native void freeGlNative(long nativeObject);

    @Override // app.net.NativeEngine
    public native void glReadPixels(int x, int y, int width, int height, int format, int type);

    public native void msgSendCamera2(int message, long nativeObject);

    /**
     * Each plane comes with its own row and pixel stride, so native code receives the layout the
     * camera delivered instead of one packed array as in provideCameraFrame.
     */
    @Override // app.net.NativeEngine
    public native void provideCamera2Frame(int width, int height, ByteBuffer yPlane, int yRowStride, int yPixelStride, ByteBuffer uPlane, int uRowStride, int uPixelStride, ByteBuffer vPlane, int vRowStride, int vPixelStride, long nativeObject);

    public native void provideCameraFrame(byte[] data, int width, int height, long nativeObject);

    public native void provideCameraFrameBuffer(ByteBuffer buffer, int width, int height, long nativeObject);

    public native void provideCameraTexture(long nativeObject, int textureId, int width, int height, int rotation, long timestamp);

    public native void provideDecodeTexture(long nativeObject, long timestamp, int textureId);

    public native void provideDecodedYUV(long nativeObject, int width, int height, int stride, int sliceHeight);

    public native void provideEncodedStream(long nativeObject, int offset, int size, int flags, boolean keyFrame);

    public native void setDecodedSize(long nativeObject, int width, int height);

    public native void setSurface(long nativeObject, Object surface);
}
