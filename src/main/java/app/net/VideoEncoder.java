/*
 * The methods the engine's native side calls on a Java encoder. Only init takes the native handle,
 * and reinit repeats its other settings, so settings can change after init without a new handle.
 * Frames arrive either as bytes in getFrameBuffer or as a texture with its EGL context. Bitrates
 * are given in kbps.
 */
package app.net;

import java.nio.ByteBuffer;

/**
 * The video engine's encoder as its native side drives it (MediaCodecEncoderImpl): set up for a
 * size and bitrate, fed frames as bytes or textures, its encoded output read back.
 */
public interface VideoEncoder {
    int init(long nativeHandle, int encType, int width, int height, int bitrateKbps, int fps, int profile, int pNum, int dataType);

    int reinit(int encType, int width, int height, int bitrateKbps, int fps, int profile, int pNum, int dataType);

    void uninit();

    void setFrameParams(int frameSize, long timestamp, int forceKeyFrame);

    void setBitrate(int bitrateKbps, int minBitrateKbps);

    int onFrame();

    int onTextureMsg(long eglCtx, int textureId);

    ByteBuffer getFrameBuffer();

    ByteBuffer getOutputBuffer();
}
