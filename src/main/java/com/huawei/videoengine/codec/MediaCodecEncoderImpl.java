/*
 * Wraps an Android MediaCodec video encoder (H.264 or HEVC) that takes input in one of two ways.
 * In stream mode the caller writes raw frame bytes into a shared direct buffer and calls onFrame.
 * In texture mode the caller passes GL textures that a looper thread draws onto the codec's input
 * surface. init and reinit both go through applyParams, then configureFormat (which creates the
 * codec), then configure and start. The codec's async callback queues free input indexes for
 * onFrame and copies each encoded buffer into outputBuffer before handing it to EncodedFrameSink.
 * setFrameParams must be called before each onFrame or onTextureMsg.
 */
package com.huawei.videoengine.codec;

import android.media.ImageWriter;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import app.net.EglContextProvider;
import app.net.EglCore;
import app.net.EncodedFrameSink;
import app.net.GlTextureUtil;
import app.net.Logger2;
import app.net.VideoEncoder;

import com.huawei.videoengine.gles.GLDrawerImpl;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class MediaCodecEncoderImpl implements VideoEncoder {

    /**
     * Log tag shared by the outer class and both inner classes.
     */
    private static final String TAG = "hme_engine_java[MCE]";

    /**
     * applyParams maps 0 to TYPE_H264 and 1 to TYPE_H265; any other value is rejected with -1.
     */
    public enum EncType
    {
        TYPE_H264,
        TYPE_H265
    }

    /**
     * applyParams maps 0 to DATA_STREAM (raw bytes through frameBuffer) and 1 to DATA_TEXTURE (GL
     * textures drawn to the codec input surface).
     */
    public enum DataType
    {
        DATA_STREAM,
        DATA_TEXTURE
    }

    /**
     * configureFormat creates a new codec on every init or reinit, and releaseResources sets it
     * back to null; both callbacks check for null so that late events after a release are ignored.
     */
    private MediaCodec codec = null;
    private MediaFormat mediaFormat = null;

    /**
     * Direct staging buffer handed out by getFrameBuffer for the caller to fill. onFrame reads
     * frameSize bytes from position 0 and then rewinds it. It exists only once stream mode has
     * been used.
     */
    private ByteBuffer frameBuffer = null;
    /**
     * Collects encoded bytes. A codec-config buffer is appended but not reported, so it stays at
     * the front and is delivered together with the next frame. The buffer position is the length
     * passed to the sink, and the buffer is rewound after each delivery.
     */
    private ByteBuffer outputBuffer = null;
    private Surface inputSurface = null;

    /**
     * Gate for onFrame and onTextureMsg; it is set only after codec.start returns and is cleared
     * first in releaseResources.
     */
    private boolean started = false;

    /**
     * The three per-frame values are set by setFrameParams and read by the next onFrame or
     * onTextureMsg. timestamp goes unchanged to queueInputBuffer as the presentation time, which
     * MediaCodec reads in microseconds.
     */
    private int frameSize;
    private long timestamp;
    private int forceKeyFrame;

    private TextureHandler handler;

    /**
     * Opaque value stored by init and passed back with every encoded frame to EncodedFrameSink.
     */
    private long nativeHandle = 0;

    /**
     * Heap copy the same size as frameBuffer; frame bytes move from frameBuffer to this array and
     * then into the codec's input buffer.
     */
    private byte[] frameBytes = null;

    /**
     * FIFO of input buffer indexes offered by the codec in stream mode. It is created in init and
     * cleared when stream mode restarts. The codec callback and onFrame both touch it, so every
     * access holds inputIndexLock.
     */
    private LinkedList<Integer> availableInputIndexes = null;

    private ReentrantLock inputIndexLock = new ReentrantLock();
    /**
     * Serializes the output callback with releaseResources, so the codec cannot be stopped and
     * released while a buffer is being copied.
     */
    private ReentrantLock outputLock = new ReentrantLock();
    /**
     * Updated only from the output format of key frames; other frames are reported with the last
     * key frame's size, which is 0 until the first key frame.
     */
    private int outputWidth = 0;
    private int outputHeight = 0;

    private ImageWriter imageWriter = null;

    private EncType encType = EncType.TYPE_H265;
    private int width = 0;
    private int height = 0;
    private int bitrateKbps = 0;
    private int frameRate = 0;
    private int profile = 0;
    private int pNum = 0;
    private DataType dataType = DataType.DATA_STREAM;
    /**
     * Stays -1 when no supported YUV layout is found, and configureFormat then refuses stream
     * mode.
     */
    private int colorFormat = -1;

    /**
     * Texture ids for the Y, U and V planes in drawYuvFrame; each is passed back to
     * GlTextureUtil.uploadTexture, and the returned id is stored.
     */
    private int[] textureIds = new int[]{-1, -1, -1};
    /**
     * The U and V staging buffers are reused while their capacity still equals width*height/4 and
     * are reallocated when the size changes.
     */
    private ByteBuffer uPlaneBuffer = null;
    private ByteBuffer vPlaneBuffer = null;

    /**
     * Outer-class EGL state used only by initEglDrawer and drawYuvFrame, kept apart from the EGL
     * state the DrawThread owns.
     */
    private EglCore         eglCore = null;
    private EGLSurface      eglSurface = EGL14.EGL_NO_SURFACE;
    private GLDrawerImpl    drawer = null;
    private boolean         eglCurrent = false;

    /**
     * Non-null only in texture mode; drawThreadLock guards it across startTextureMode,
     * onTextureMsg and releaseResources.
     */
    private DrawThread      drawThread = null;
    private EGLContext      sharedEglContext = null;

    private int extraState = 0;

    private ReentrantLock drawThreadLock = new ReentrantLock();

    public MediaCodecEncoderImpl() {
        Logger2.info(TAG, "construct MediaCodec Encoder.");
    }

    /**
     * Takes the first encoder in MediaCodecList order that lists the MIME type, then walks that
     * codec's color formats in its own order and returns the first one that matches any of six YUV
     * 4:2:0 constants. For example, a codec listing [SemiPlanar, Planar] yields SemiPlanar. It
     * returns -1 for an encType other than 0 or 1, or when no listed format matches.
     */
    private int findColorFormat(int encType) {
        String encTypeStr = null;
        if (0 == encType) {
            encTypeStr = "video/avc";
        } else if (1 == encType) {
            encTypeStr = "video/hevc";
        } else {
            return -1;
        }

        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        // The loop condition stops as soon as codecInfo is set, so the first matching encoder
        // wins.
        for (int i = 0; i < numCodecs && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (false == info.isEncoder()) {
                continue;
            }
            boolean isFound = false;
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length && isFound == false; j ++) {
                if (types[j].equals(encTypeStr)) {
                    isFound = true;
                }
            }
            if (false == isFound) {
                continue;
            }
            codecInfo = info;
        }

        MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(encTypeStr);

        for (int i = 0; i < caps.colorFormats.length; i ++) {
            if (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar == caps.colorFormats[i]) {
                return caps.colorFormats[i];
            } else if (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar == caps.colorFormats[i]) {
                return caps.colorFormats[i];
            } else if (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar == caps.colorFormats[i]) {
                return caps.colorFormats[i];
            } else if (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar == caps.colorFormats[i]) {
                return caps.colorFormats[i];
            } else if (MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar == caps.colorFormats[i]) {
                return caps.colorFormats[i];
            } else if (MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar == caps.colorFormats[i]) {
                return caps.colorFormats[i];
            } else {
                continue;
            }
        }

        return (-1);
    }

    /**
     * Stream-mode start used by reinit. Indexes left from the previous codec are cleared, because
     * only the new codec's callbacks report indexes valid for it.
     */
    private void startStreamMode() {
        this.mediaFormat = null;
        this.inputIndexLock.lock();
        try {
            this.availableInputIndexes.clear();
        } finally {
            this.inputIndexLock.unlock();
        }
        // Allocated here only when no stream buffer exists yet, for example after init ran in
        // texture mode; an existing buffer is kept across reinit.
        if (null == this.frameBuffer) {
            this.frameBuffer = ByteBuffer.allocateDirect(4147200);
            this.frameBytes = new byte[4147200];
        }
        // Resets the output position so that bytes left from the previous codec are not put in
        // front of the new output.
        this.outputBuffer.rewind();
        setCodecCallback();
        this.codec.start();
        this.frameBuffer.rewind();
    }

    /**
     * Texture-mode start used by reinit. createInputSurface is called between configure and start,
     * as MediaCodec requires. waitReady blocks until the new thread's handler exists, so
     * onTextureMsg can post to it immediately.
     */
    private void startTextureMode() {
        this.outputBuffer.rewind();
        inputSurface = this.codec.createInputSurface();
        this.setCodecCallback();
        this.codec.start();
        Logger2.error(TAG, "reinit DrawThread start");
        // Held while the thread is built so onTextureMsg never sees a half-initialized thread.
        this.drawThreadLock.lock();
        try {
            this.drawThread = new DrawThread(this.inputSurface);
            this.drawThread.start();
            this.drawThread.waitReady();
        } finally {
            this.drawThreadLock.unlock();
        }
        Logger2.info(TAG, "reinit DrawThread start success");
    }

    @Override
    public void setFrameParams(int frameSize, long timestamp, int forceKeyFrame) {
        this.frameSize = frameSize;
        this.timestamp = timestamp;
        this.forceKeyFrame = forceKeyFrame;
    }

    @Override
    public void setBitrate(int bitrateKbps, int minBitrateKbps) {
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, (bitrateKbps * 1000));
        this.codec.setParameters(params);
    }

    @Override
    public int onTextureMsg(long eglCtx, int textureId) {
        if (false == this.started)
        {
            Logger2.info(TAG, "onTextureMsg not start yet");
            return 0;
        }

        if (0 != this.forceKeyFrame) {
            Logger2.info(TAG, "onFrame enc key frame");
            Bundle params = new Bundle();
            // For this key the presence of the entry triggers the request; the value 0 is not
            // otherwise used.
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            this.codec.setParameters(params);
        }

        this.drawThreadLock.lock();
        try {
            if (this.drawThread != null) {
                TextureHandler textureHandler = this.drawThread.getHandler();
                if (textureHandler != null) {
                    textureHandler.sendFrame(eglCtx, textureId, this.width, this.height, this.timestamp);
                }
            } else {
                Logger2.error(TAG , "onTextureMsg mDrawerThread is null...");
                return -1;
            }
        } finally {
            this.drawThreadLock.unlock();
        }

        return 0;
    }

    @Override
    public void uninit() {
        Logger2.info(TAG, "Enter uninit");
        this.releaseResources();
    }

    @Override
    public int onFrame() {
        int inputIndex;
        if (false == this.started)
        {
            Logger2.debug(TAG, "onFrame not start yet");
            return 0;
        }

        this.inputIndexLock.lock();
        try {
            if (this.availableInputIndexes.size() != 0) {
                inputIndex = this.availableInputIndexes.remove().intValue();
            } else {
                Logger2.error("MediaCodecEncoderImpl", "onFrame indexList size = 0");
                return -1;
            }
        } finally {
            this.inputIndexLock.unlock();
        }

        if (0 != this.forceKeyFrame) {
            Logger2.debug(TAG, "onFrame enc key frame");
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            this.codec.setParameters(params);
        }

        // The copy starts at position 0 because frameBuffer is rewound after every read; a
        // frameSize larger than the remaining bytes makes get throw BufferUnderflowException.
        this.frameBuffer.get(this.frameBytes, 0, this.frameSize);
        this.frameBuffer.rewind();

        ByteBuffer inputBuffer = this.codec.getInputBuffer(inputIndex);
        // Resets the codec buffer's position and limit before the frame is written from its start.
        inputBuffer.clear();
        inputBuffer.put(this.frameBytes, 0, this.frameSize);
        this.codec.queueInputBuffer(inputIndex,
            0, this.frameSize, this.timestamp, 0);

        return 0;
    }

    @Override
    public int reinit(int encType, int width, int height, int bitrateKbps,
                       int fps, int profile, int pNum, int dataType)
    {
        Logger2.info(TAG, "Enter reinit. width " + width
            + "  height " + height + " bitrate " + bitrateKbps
            + " fps " + fps + " profile " + profile + " pNum " + pNum
            + " dataType " + dataType);

        int ret = this.applyParams(encType, width, height, bitrateKbps, fps, profile, pNum, dataType);
        if (ret < 0) {
            return ret;
        }

        this.releaseResources();

        ret = this.configureFormat(pNum);
        if (ret < 0) {
            return ret;
        }

        // Exceptions from configure or start, including those from the mode-specific start, become
        // a -1 return with started left false.
        try {
            this.codec.configure(this.mediaFormat, null, null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE);

            if (DataType.DATA_TEXTURE == this.dataType) {
                this.startTextureMode();
            } else {
                this.startStreamMode();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "configure or start failed");
            this.started = false;
            e.printStackTrace();
            return -1;
        }

        this.started = true;
        return 0;
    }

    /**
     * Sets up the outer-class EGL context on inputSurface, which therefore must already exist, and
     * performs one RGBA draw. The draw area is width/4 by height*3/2, so 1280x720 gives 320x1080.
     */
    public void initEglDrawer(EGLContext sharedContext, int textureId) {
        this.eglCore = new EglCore(sharedContext, 0);
        this.eglSurface = this.eglCore.createWindowSurface(this.inputSurface);
        this.eglCore.makeCurrent(this.eglSurface);

        this.drawer = new GLDrawerImpl("precision mediump float;\nuniform sampler2D tex;\nvarying vec2 tc;\nvoid main() {\n    gl_FragColor = texture2D(tex, tc); \n}\n");
        this.drawer.drawRgba(textureId, GLDrawerImpl.TEX_COORDS,
                this.width / 4, this.height * 3 / 2, 0, 0,
                this.width / 4, this.height * 3 / 2);
    }

    @Override
    public ByteBuffer getFrameBuffer() {
        return  this.frameBuffer;
    }

    /**
     * Expects I420 layout: a full-size Y plane, then U and then V at a quarter of that size each.
     * At 640x480, Y is 307200 bytes, U starts at 307200 and V at 384000, each 76800 bytes long.
     * initEglDrawer must have run first, because drawer and eglCore come from it.
     */
    public void drawYuvFrame(byte[] data, int size) {
        // The context is made current only on the first call on this thread, and eglCurrent
        // records that.
        if ((false == eglCurrent) && (null != this.eglCore))
        {
            this.eglCore.makeCurrent(this.eglSurface);
            eglCurrent = true;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.position(0);
        this.textureIds[0] = GlTextureUtil.uploadTexture(buffer, this.width, this.height,
            GLES20.GL_LUMINANCE, this.textureIds[0]);

        if (null != this.uPlaneBuffer
                && this.uPlaneBuffer.capacity() != (this.width * this.height / 4))
        {
            this.uPlaneBuffer = null;
        }
        if (null == this.uPlaneBuffer) {
            this.uPlaneBuffer = ByteBuffer.allocateDirect(this.width * this.height / 4);
        }
        // put advances the position, so it is reset to 0 before the upload reads the buffer.
        this.uPlaneBuffer.put(data, (this.width * this.height), (this.width * this.height / 4));
        this.uPlaneBuffer.position(0);

        this.textureIds[1] = GlTextureUtil.uploadTexture(this.uPlaneBuffer,
                this.width / 2, this.height / 2, GLES20.GL_LUMINANCE, this.textureIds[1]);

        if (null != this.vPlaneBuffer
                && this.vPlaneBuffer.capacity() != (this.width * this.height / 4))
        {
            this.vPlaneBuffer = null;
        }
        if (null == this.vPlaneBuffer) {
            this.vPlaneBuffer = ByteBuffer.allocateDirect(this.width * this.height / 4);
        }
        this.vPlaneBuffer.put(data, (this.width * this.height * 5 / 4), (this.width * this.height / 4));
        this.vPlaneBuffer.position(0);

        this.textureIds[2] = GlTextureUtil.uploadTexture(this.vPlaneBuffer,
                this.width / 2, this.height / 2, GLES20.GL_LUMINANCE, this.textureIds[2]);

        // Draws the three plane textures over the whole frame; swapBuffers then submits the frame
        // to the encoder surface.
        this.drawer.drawYuvPlanes(new int[]{this.textureIds[0], this.textureIds[1], this.textureIds[2]},
                GLDrawerImpl.TEX_COORDS,
                this.width, this.height, 0, 0, this.width, this.height);
        this.eglCore.swapBuffers(this.eglSurface);
    }

    @Override
    public ByteBuffer getOutputBuffer() {
        return this.outputBuffer;
    }

    /**
     * Installs the async handlers on the current codec. The input and output handlers check for a
     * null codec under their lock, so events arriving after releaseResources do nothing.
     */
    public void setCodecCallback() {
        Logger2.info(TAG, "Enter addAsyncCallback.");
        this.codec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                // In texture mode input comes through the surface, so offered input indexes are
                // ignored.
                if (dataType == DataType.DATA_STREAM) {
                    inputIndexLock.lock();
                    try {
                        if (MediaCodecEncoderImpl.this.codec != null) {
                            availableInputIndexes.add(index);
                        }
                    } finally {
                        inputIndexLock.unlock();
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                outputLock.lock();
                boolean isKeyFrame = false;
                try {
                    if (MediaCodecEncoderImpl.this.codec == null) {
                        return;
                    }

                    ByteBuffer outputBuffer = MediaCodecEncoderImpl.this.codec.getOutputBuffer(index);
                    // Flags are compared for exact equality. A buffer flagged only as codec config
                    // is stored without notifying the sink, so it is sent ahead of the next frame.
                    if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        Logger2.debug(TAG, "outputBuffer is BUFFER_FLAG_CODEC_CONFIG...");
                        MediaCodecEncoderImpl.this.outputBuffer.put(outputBuffer);
                        MediaCodecEncoderImpl.this.codec.releaseOutputBuffer(index, false);
                        return;
                    } else if (info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        Logger2.debug(TAG, "outputBuffer isKeyFrame...");
                        // The per-buffer output format supplies the frame size that is reported
                        // with this and later frames.
                        MediaFormat format = MediaCodecEncoderImpl.this.codec.getOutputFormat(index);
                        MediaCodecEncoderImpl.this.outputWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                        MediaCodecEncoderImpl.this.outputHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                        isKeyFrame = true;
                    }

                    MediaCodecEncoderImpl.this.outputBuffer.put(outputBuffer);
                    MediaCodecEncoderImpl.this.codec.releaseOutputBuffer(index, false);
                } catch (Exception e) {
                    Logger2.error(TAG, "configure or start failed");
                    e.printStackTrace();
                    return;
                } finally {
                    outputLock.unlock();
                }
                // Runs outside outputLock with the byte count taken from the buffer position. The
                // rewind afterwards makes the next put start at 0.
                EncodedFrameSink.onEncodedFrame(MediaCodecEncoderImpl.this.nativeHandle,
                        MediaCodecEncoderImpl.this.outputWidth, MediaCodecEncoderImpl.this.outputHeight,
                        MediaCodecEncoderImpl.this.outputBuffer.position(), isKeyFrame);
                MediaCodecEncoderImpl.this.outputBuffer.rewind();
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException exception) {
                Logger2.error(TAG, "MediaCodec " + codec.getName() + " onError:" + exception);
                exception.printStackTrace();
            }
        });
    }

    /**
     * Validates the type codes and stores the parameters. The codec list is queried for a color
     * format only in stream mode.
     */
    public int applyParams(int encType, int width, int height, int bitrateKbps,
            int fps, int profile, int pNum, int dataType) {
        if (0 == encType) {
            this.encType = EncType.TYPE_H264;
        } else if (1 == encType) {
            this.encType = EncType.TYPE_H265;
        } else {
            Logger2.error(TAG, "EncType error !");
            return -1;
        }

        if (0 == dataType) {
            this.dataType = DataType.DATA_STREAM;
            this.colorFormat = this.findColorFormat(encType);
        } else if (1 == dataType) {
            this.dataType = DataType.DATA_TEXTURE;
        } else {
            Log.e(TAG, "DataType error !");
            return -1;
        }

        this.width = width;
        this.height = height;
        this.bitrateKbps = bitrateKbps;
        this.frameRate = fps;
        this.profile = profile;
        this.pNum = pNum;

        return 0;
    }

    /**
     * started is cleared and the codec stopped under outputLock, so the output callback either
     * finishes its copy first or sees a null codec. The draw thread is then asked to quit. Its
     * quit message queues behind any pending frames, and join waits until its looper ends and its
     * EGL is released. An interrupted join is rethrown as RuntimeException.
     */
    public void releaseResources() {
        this.outputLock.lock();
        try {
            this.started = false;
            if (this.codec != null) {
                this.codec.stop();
                this.codec.release();
                this.codec = null;
            }
            if (this.inputSurface != null) {
                this.inputSurface.release();
                this.inputSurface = null;
            }
        } finally {
            this.outputLock.unlock();
        }

        if (null == this.drawThread) {
            return;
        }

        Logger2.error(TAG, " destroyThread start");
        this.drawThreadLock.lock();
        try {
            TextureHandler textureHandler = this.drawThread.getHandler();
            if (textureHandler != null) {
                textureHandler.sendQuit();
                try {
                    this.drawThread.join();
                } catch (InterruptedException ie) {
                    throw new RuntimeException("join was interrupted", ie);
                } finally {
                    Logger2.error(TAG, " destroyThread end");
                }
            }
        } finally {
            this.drawThreadLock.unlock();
        }

        this.drawThread = null;
    }

    /**
     * The stream buffers are allocated only in stream mode, while outputBuffer is always
     * allocated. Any Exception clears the stream buffers and returns -1.
     */
    public int allocateBuffers() {
        try {
            if (this.dataType == DataType.DATA_STREAM) {
                this.frameBuffer = ByteBuffer.allocateDirect(4147200);
                this.frameBytes = new byte[4147200];
                this.frameBuffer.rewind();
            }

            this.outputBuffer = ByteBuffer.allocateDirect(2097152);
        } catch (Exception e) {
            Logger2.error(TAG, "Allocate buffer failed");
            this.frameBuffer = null;
            this.frameBytes = null;
            return -1;
        }

        return 0;
    }

    @Override
    public int init(
            long nativeHandle,
            int encType, int width, int height, int bitrateKbps,
            int fps, int profile, int pNum, int dataType)
    {
        Logger2.info(TAG, "Enter init. width " + width
                + "  height " + height + " bitrate " + bitrateKbps
                + " fps " + fps + " profile " + profile + " pNum " + pNum
                + " type " + encType + " dataType " + dataType);

        if (true == this.started) {
            return 0;
        }

        this.nativeHandle = nativeHandle;
        int ret = this.applyParams(encType, width, height, bitrateKbps, fps, profile, pNum, dataType);
        if (ret < 0) {
            return ret;
        }

        ret = this.allocateBuffers();
        if (ret < 0) {
            return ret;
        }

        // Must exist before the callback is installed, because onInputBufferAvailable adds to it.
        this.availableInputIndexes = new LinkedList<Integer>();
        this.outputBuffer.rewind();

        ret = this.configureFormat(pNum);
        if (ret < 0) {
            return ret;
        }

        Logger2.info(TAG, "encoderCreateVideoFormat success...");
        this.codec.configure(this.mediaFormat, null, null,
            MediaCodec.CONFIGURE_FLAG_ENCODE);

        Logger2.info(TAG, "configure flag encode success");
        if (DataType.DATA_TEXTURE == this.dataType) {
            this.inputSurface = this.codec.createInputSurface();
            this.drawThread = new DrawThread(this.inputSurface);
            this.drawThread.start();
            this.drawThread.waitReady();
            Logger2.info(TAG , "DrawThread start success");
        }

        this.setCodecCallback();
        Logger2.info(TAG , "addAsyncCallback success...");

        this.codec.start();

        Logger2.info(TAG, "encoder start success");

        this.started = true;
        return 0;
    }

    /**
     * Builds a new MediaFormat and creates a new codec, returning -1 when stream mode has no color
     * format or creation fails. H.264 maps profile 66, 77 and 100 to Baseline, Main and High, and
     * any other value leaves the profile unset. HEVC always uses the Main profile. Bitrate mode is
     * CBR for H.264 and VBR for HEVC.
     */
    public int configureFormat(int pNum) {
        if (DataType.DATA_STREAM == this.dataType && this.colorFormat < 0) {
            return -1;
        }

        if (this.encType == EncType.TYPE_H264)
        {
            this.mediaFormat =
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                                              width, height);
            if (this.profile == 66)
            {
                this.mediaFormat.setInteger(MediaFormat.KEY_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            }
            else if (this.profile == 77)
            {
                this.mediaFormat.setInteger(MediaFormat.KEY_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AVCProfileMain);
            }
            else if (this.profile == 100)
            {
                this.mediaFormat.setInteger(MediaFormat.KEY_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
            }
            this.mediaFormat.setInteger(MediaFormat.KEY_LEVEL,
                     256);
            try {
                this.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);

                this.mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
            } catch (IOException e) {
                Logger2.error(TAG, "reinit. createEncoderByType failed");
                e.printStackTrace();
                return -1;
            }
            this.mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
                    MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            // kbps to bits per second: 2000 becomes 2000000.
            this.mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE,
                    (this.bitrateKbps * 1000));
            this.mediaFormat.setInteger("HISIExt-IpPmode", pNum);
        } else if (this.encType == EncType.TYPE_H265) {
            Logger2.info(TAG, "encoder is hevc");
            this.mediaFormat =
                    MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC,
                            width, height);
            this.mediaFormat.setInteger(MediaFormat.KEY_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            this.mediaFormat.setInteger(MediaFormat.KEY_LEVEL,
                    MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            try {
                this.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);

                this.mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
            } catch (IOException e) {
                Logger2.error(TAG, "reinit. createEncoderByType failed. err " + e);
                e.printStackTrace();
                return -1;
            }
            this.mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
                    MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            this.mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, (this.bitrateKbps * 1000));
            this.mediaFormat.setInteger("HISIExt-IpPmode", pNum);
        }

        this.mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);

        // Texture mode must declare COLOR_FormatSurface so createInputSurface can be used; stream
        // mode uses the format found by findColorFormat.
        if (DataType.DATA_TEXTURE == this.dataType) {
            this.mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else {
            this.mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    this.colorFormat);
        }

        // KEY_I_FRAME_INTERVAL is read in seconds. Explicit key frames are requested through
        // PARAMETER_KEY_REQUEST_SYNC_FRAME in onFrame and onTextureMsg.
        if (this.encType == EncType.TYPE_H265) {
            this.mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 180000);
        } else {
            this.mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);
        }

        return 0;
    }

    /**
     * Looper thread that does all GL work for texture mode. Its EGL context shares with the
     * caller's context and is created on the first frame, because the shared context handle
     * arrives only with frames.
     */
    public class DrawThread extends Thread {
        private TextureHandler handler;
        /**
         * ready and readyLock form the handshake between run and waitReady.
         */
        private Object readyLock = new Object();
        private boolean ready = false;
        private EglCore eglCore = null;
        private EGLSurface eglSurface;
        private GLDrawerImpl drawer = null;

        private Surface surface;
        /**
         * Resolved once from the first usable handle and then kept; handles passed with later
         * frames are not looked up again.
         */
        private EGLContext sharedContext = null;
        private int textureId;
        private boolean eglInitialized = false;
        private long frameIndex = 0;

        public DrawThread(Surface s) {
            this.surface = s;
        }

        /**
         * Must run on this thread, since myLooper returns the calling thread's looper;
         * handleMessage calls it for MSG_QUIT.
         */
        private void quitLooper() {
            Log.i(TAG, "shutdown");
            Looper looper = Looper.myLooper();
            looper.quit();
        }

        /**
         * When the surface or shared context is missing it only logs and leaves drawer null, so
         * every later frame logs that drawer is null.
         */
        private void initEgl() {
            if (null != this.surface && null != this.sharedContext) {
                Logger2.info(TAG, "EGLCreated start...");
                this.drawer = new GLDrawerImpl("precision mediump float;\nuniform sampler2D tex;\nvarying vec2 tc;\nvoid main() {\n    gl_FragColor = texture2D(tex, tc); \n}\n");
                this.eglCore = new EglCore(sharedContext, 0);
                this.eglSurface = this.eglCore.createWindowSurface(this.surface);
                this.eglCore.makeCurrent(this.eglSurface);
            } else {
                Logger2.error(TAG, "EGLCreated fail...");
            }
        }

        /**
         * eglInitialized becomes true even if initEgl failed, so EGL setup is tried only once per
         * thread. The timeStamp argument does not affect the presentation time; frameIndex does.
         */
        private void processTexture(long sharedEglContext, int textureId, int width, int height, long timeStamp) {
            if (null == this.sharedContext) {
                this.sharedContext = EglContextProvider.getEglContext(sharedEglContext);
            }

            if (null == this.sharedContext) {
                Logger2.error(TAG , "processTexture mSharedEGLContext is null");
                return;
            }

            this.textureId = textureId;

            if (false == this.eglInitialized) {
                this.initEgl();
                this.eglInitialized = true;
                this.frameIndex = 0;
            }

            if (null != this.drawer) {
                this.drawer.drawRgba(this.textureId,
                        GLDrawerImpl.TEX_COORDS_FLIPPED, width, height, 0, 0, width, height);
                // Presentation time in nanoseconds at a fixed 30 frames per second: frame 3 gives
                // 3*1000000000/30 = 100000000. Because frameIndex is a long, the product is
                // computed in long arithmetic.
                this.eglCore.setPresentationTime(this.eglSurface, frameIndex * 1000000000 / 30);
                this.eglCore.swapBuffers(this.eglSurface);
                this.frameIndex++;
            } else {
                Logger2.error(TAG, "mDrawer is null...");
            }
        }

        /**
         * Runs on this thread after the looper exits, so EGL objects are released on the thread
         * that created them.
         */
        private void releaseEgl() {
            if (null != this.eglCore) {
                this.eglCore.releaseSurface(this.eglSurface);
                this.eglCore.release();
                this.eglCore = null;
                this.eglSurface = null;
            }
            if (null != this.drawer) {
                this.drawer.release();
            }
            this.eglInitialized = false;
        }

        /**
         * The while loop guards against spurious wakeups, and an interrupt is swallowed so the
         * wait continues until ready is true.
         */
        public void waitReady() {
            synchronized (this.readyLock) {
                while (this.ready == false) {
                    try {
                        this.readyLock.wait();
                    } catch (InterruptedException ie) {
                        /* not expected */
                    }
                }
            }
        }

        public TextureHandler getHandler() {
            return handler;
        }

        @Override
        public void run() {
            // The handler is created after prepare so it binds to this thread's looper; ready is
            // signalled only after that, so getHandler returns non-null once waitReady returns.
            Looper.prepare();
            this.handler = new TextureHandler(this);

            synchronized (this.readyLock) {
                this.ready = true;
                this.readyLock.notify();    // signal waitReady()
            }

            Looper.loop();
            Logger2.debug(TAG, "looper quit");

            this.releaseEgl();

            synchronized (this.readyLock) {
                this.ready = false;
            }

        }
    }

    /**
     * Carries draw requests to the DrawThread's looper; arguments travel as boxed values in an
     * Object[] whose order the casts in handleMessage must match.
     */
    public class TextureHandler extends Handler {
        private static final int MSG_SETUP = 0;
        private static final int MSG_FRAME = 1;
        private static final int MSG_QUIT = 2;

        /**
         * Weak, so the handler does not keep the thread object alive; handleMessage drops messages
         * once it is gone.
         */
        private WeakReference<DrawThread> drawThreadRef;

        public TextureHandler(DrawThread threadRef) {
            this.drawThreadRef = new WeakReference<DrawThread>(threadRef);
        }

        public void sendSetup(long id, int extraMode) {
            Message msg = this.obtainMessage();
            msg.what = MSG_SETUP;
            msg.obj = new Object[]{id, extraMode};
            this.sendMessage(msg);
        }

        public void sendFrame(long sharedEglContext, int texId, int width, int height, long timeStamp) {
            Message msg = this.obtainMessage();
            msg.what = MSG_FRAME;
            msg.obj = new Object[]{sharedEglContext, texId, width, height, timeStamp};
            this.sendMessage(msg);
        }

        /**
         * Queued behind any pending frames, so those frames are drawn before the looper quits.
         */
        public void sendQuit() {
            Message msg = this.obtainMessage(MSG_QUIT);
            this.sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

            DrawThread thread = this.drawThreadRef.get();
            if (null == thread) {
                Logger2.error(TAG ,"TextureToSurfaceHandler.handleMessage: weak ref is null");
                return;
            }

            switch (what) {
                case MSG_FRAME:
                    Object[] objects = (Object[]) msg.obj;
                    thread.processTexture((long)objects[0], (int)objects[1],
                            (int)objects[2], (int)objects[3], (long)objects[4]);
                    break;
                case MSG_QUIT:
                    thread.quitLooper();
                    break;
                // Any message code other than MSG_FRAME or MSG_QUIT throws.
                default:
                    throw new RuntimeException("unknown message " + what);
            }
        }
    }
}
