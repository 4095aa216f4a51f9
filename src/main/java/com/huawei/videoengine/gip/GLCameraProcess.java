/*
 * Runs camera frames through GPU filter chains on a dedicated task-queue thread and hands each
 * result to a FrameListener, either as a texture in this EGL context or as pixels read back into a
 * buffer. start() creates a ProcessTaskQueue with this object as its callback. When the queue
 * starts, onStart builds the chains, reapplies the stored rotation, makes an EGL context current
 * and creates a SurfaceTexture. onNv21Data and onTextureFrame then queue draws on currentChain,
 * whose filters report each drawn frame back through onOutput. stop() releases the queue, and
 * onStop frees the chains and the EGL objects. setSize must be called with nonzero values before
 * start().
 */
package com.huawei.videoengine.gip;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import com.huawei.videoengine.gles.GLDrawerImpl;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.net.EglCore;
import app.net.FilterChain;
import app.net.FlipVerticalStep;
import app.net.GlTextureUtil;
import app.net.MirrorStep;
import app.net.Nv21ToRgbStep;
import app.net.OesExtractStep;
import app.net.OesTextureStep;
import app.net.PixelBuffer;
import app.net.ProcessTaskQueue;
import app.net.StringUtils3;

public class GLCameraProcess implements ProcessTaskQueue.Callback, GLFilter.OutputListener {
    private static String logTag = "hme_engine_java";
    public int height;
    public InputFormat inputFormat;
    public FilterChain currentChain = null;
    public FilterChain secondChain = null;
    public FilterChain firstChain = null;
    public int width;
    private SurfaceTexture surfaceTexture;
    private int textureId;
    private OutputFormat outputFormat = OutputFormat.TEXTURE;
    private ProcessTaskQueue taskQueue = null;
    /**
     * Set true on every start() that gets past the running check, and cleared once onOutput has
     * passed a frame to a listener.
     */
    private boolean pendingFirstFrame = true;
    private EglCore eglCore = null;
    private EGLSurface eglSurface = null;
    private EGLContext sharedContext = null;
    private PixelBuffer pixelBuffer = null;
    private FrameListener frameListener;
    /**
     * Slots 0 and 1 hold the Y-plane and chroma-plane textures for NV21 input; each upload passes
     * the stored id back in and keeps the id it returns.
     */
    private int[] textureIds = {-1, -1, -1};
    /**
     * Direct buffer holding a copy of the NV21 chroma plane, width*height/2 bytes, reused from
     * frame to frame while the size stays the same.
     */
    private ByteBuffer uvBuffer = null;
    /**
     * Remembered so that onStart can reapply it to chains built after setRotation was called; it
     * only changes in TEXTURE output mode.
     */
    private int rotation = 0;

    public GLCameraProcess(FrameListener frameListener) {
        this(frameListener, InputFormat.INPUT_FORMAT_NV21);
    }

    public GLCameraProcess(FrameListener frameListener, InputFormat inputFormat) {
        this.frameListener = frameListener;
        this.inputFormat = inputFormat;
    }

    public GLCameraProcess(FrameListener frameListener, InputFormat inputFormat, EGLContext sharedContext) {
        this.frameListener = frameListener;
        this.inputFormat = inputFormat;
        this.sharedContext = sharedContext;
    }

    /**
     * Static accessor used by the runnable queued in onNv21Data; it returns the live array, so
     * writes through it change this instance.
     */
    public static int[] getTextureIds(GLCameraProcess process) {
        return process.textureIds;
    }

    /**
     * Existing chains are kept and steps are added to them, but releaseChains nulls both chains on
     * stop, so each queue run starts from empty chains. firstChain becomes current, so the
     * mirrored secondChain is built but is not the chain that draws unless currentChain is
     * reassigned.
     */
    private void initChains() {
        if (this.width == 0 || this.height == 0) {
            Log.e(logTag, "width or height is error!");
            return;
        }
        if (this.firstChain == null) {
            this.firstChain = new FilterChain(this.width, this.height);
        }
        if (this.secondChain == null) {
            this.secondChain = new FilterChain(this.width, this.height);
        }
        if (this.outputFormat == OutputFormat.TEXTURE) {
            addTextureSteps();
        } else {
            addRawSteps();
        }
        this.firstChain.attach(this);
        this.secondChain.attach(this);
        this.currentChain = this.firstChain;
    }

    /**
     * Used for every output format other than TEXTURE; both chains convert to RGB and flip
     * vertically, and the second chain also mirrors before the flip.
     */
    private void addRawSteps() {
        if (this.inputFormat == InputFormat.INPUT_FORMAT_NV21) {
            this.firstChain.addStep(new Nv21ToRgbStep());
            this.firstChain.addStep(new FlipVerticalStep());
            this.secondChain.addStep(new Nv21ToRgbStep());
            this.secondChain.addStep(new MirrorStep());
            this.secondChain.addStep(new FlipVerticalStep());
            return;
        }
        this.firstChain.addStep(new OesTextureStep(true));
        this.firstChain.addStep(new FlipVerticalStep());
        this.secondChain.addStep(new OesTextureStep(true));
        this.secondChain.addStep(new MirrorStep());
        this.secondChain.addStep(new FlipVerticalStep());
    }

    public static ByteBuffer setUvBuffer(GLCameraProcess process, ByteBuffer uvBuffer) {
        process.uvBuffer = uvBuffer;
        return uvBuffer;
    }

    public static ByteBuffer getUvBuffer(GLCameraProcess process) {
        return process.uvBuffer;
    }

    /**
     * NV21 input gets the same steps as the raw path; OES input gives the first chain a single
     * extract step with no flip.
     */
    private void addTextureSteps() {
        if (this.inputFormat == InputFormat.INPUT_FORMAT_NV21) {
            this.firstChain.addStep(new Nv21ToRgbStep());
            this.firstChain.addStep(new FlipVerticalStep());
            this.secondChain.addStep(new Nv21ToRgbStep());
            this.secondChain.addStep(new MirrorStep());
            this.secondChain.addStep(new FlipVerticalStep());
            return;
        }
        this.firstChain.addStep(new OesExtractStep(true));
        this.secondChain.addStep(new OesTextureStep(true));
        this.secondChain.addStep(new MirrorStep());
        this.secondChain.addStep(new FlipVerticalStep());
    }

    /**
     * currentChain is cleared first so that the frame entry points see null and stop queuing
     * draws; the pixel buffer is dropped so that onOutput builds a fresh one next time.
     */
    private void releaseChains() {
        this.currentChain = null;
        FilterChain filterChain = this.firstChain;
        if (filterChain != null) {
            filterChain.release();
            this.firstChain = null;
        }
        FilterChain filterChain2 = this.secondChain;
        if (filterChain2 != null) {
            filterChain2.release();
            this.secondChain = null;
        }
        PixelBuffer pixelBuffer2 = this.pixelBuffer;
        if (pixelBuffer2 != null) {
            pixelBuffer2.release();
        }
        this.pixelBuffer = null;
    }

    public void setPendingFirstFrame(boolean pendingFirstFrame) {
        this.pendingFirstFrame = pendingFirstFrame;
    }

    public int getTextureId() {
        return this.textureId;
    }

    /**
     * Needs the task queue, which exists from start() until stop() releases it.
     */
    public boolean isRunning() {
        return this.taskQueue.isRunning();
    }

    public void setOutputFormat(OutputFormat outputFormat2) {
        this.outputFormat = outputFormat2;
    }

    public void onFrameData(byte[] data, int i) {
        if (!this.taskQueue.isRunning()) {
        }
    }

    /**
     * start() does not start the queue, and initChains builds nothing, while either value is zero.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRotation(int rotation) {
        if (OutputFormat.TEXTURE != this.outputFormat) {
            Log.i(logTag, StringUtils3.newBuilder("setRotation rotation=", rotation, ",outputFormat=").append(this.outputFormat).toString());
            return;
        }
        this.rotation = rotation;
        FilterChain filterChain = this.currentChain;
        if (filterChain == null) {
            return;
        }
        // Filters take the rotated size for quarter turns: with 1280x720 and rotation 90, every
        // filter is resized to 720x1280, and 0 or 180 keeps 1280x720.
        for (GLFilter gLFilter : filterChain.getFilters()) {
            if (rotation == 90 || rotation == 270) {
                gLFilter.resize(this.height, this.width);
            } else {
                gLFilter.resize(this.width, this.height);
            }
        }
        GLFilter lastFilter = this.currentChain.getLastFilter();
        if (lastFilter == null) {
            return;
        }
        // In texture mode each angle maps to the coordinate table 180 degrees away: 90 uses
        // ROTATION_270, 270 uses ROTATION_90, 180 uses ROTATION_0, and 0 or any other value uses
        // ROTATION_180.
        if (this.outputFormat == OutputFormat.TEXTURE) {
            if (rotation == 90) {
                lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_270);
            } else if (rotation == 270) {
                lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_90);
            } else if (rotation == 180) {
                lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_0);
            } else {
                lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_180);
            }
        } else if (rotation == 90) {
            lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_90);
        } else if (rotation == 270) {
            lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_270);
        } else if (rotation == 180) {
            lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_180);
        } else {
            lastFilter.setTexCoords(GLDrawerImpl.TEX_COORDS_ROTATION_0);
        }
    }

    /**
     * data must hold a full NV21 frame for the current size, width*height bytes of Y followed by
     * width*height/2 bytes of interleaved chroma. The frame is dropped when the input format is
     * not NV21, the queue is stopped or the chains are not built yet.
     */
    public void onNv21Data(final byte[] data, int i) {
        if (this.inputFormat != InputFormat.INPUT_FORMAT_NV21) {
            return;
        }
        ProcessTaskQueue processTaskQueue = this.taskQueue;
        if (processTaskQueue != null && !processTaskQueue.isRunning()) {
            return;
        }
        if (this.currentChain == null) {
            return;
        }
        this.taskQueue.queue(new Runnable() {
            @Override
            public void run() {
                // Y plane goes into a luminance texture, the interleaved chroma plane into a luminance-alpha texture
                ByteBuffer wrap = ByteBuffer.wrap(data);
                ((Buffer) wrap).position(0);
                // The first width*height bytes are uploaded at full size as a GL_LUMINANCE (6409)
                // texture; wrap shares the caller's array, so the array must not change before
                // this task runs.
                GLCameraProcess.getTextureIds(GLCameraProcess.this)[0] = GlTextureUtil.uploadTexture(wrap, GLCameraProcess.this.width, GLCameraProcess.this.height, 6409, GLCameraProcess.getTextureIds(GLCameraProcess.this)[0]);
                // The chroma buffer is rebuilt only when the frame size has changed since the last
                // frame.
                if (GLCameraProcess.getUvBuffer(GLCameraProcess.this) != null && GLCameraProcess.getUvBuffer(GLCameraProcess.this).capacity() != (GLCameraProcess.this.width * GLCameraProcess.this.height) / 2) {
                    GLCameraProcess.setUvBuffer(GLCameraProcess.this, null);
                }
                if (GLCameraProcess.getUvBuffer(GLCameraProcess.this) == null) {
                    GLCameraProcess.setUvBuffer(GLCameraProcess.this, ByteBuffer.allocateDirect((GLCameraProcess.this.width * GLCameraProcess.this.height) / 2));
                }
                // For 640x480, this copies 153600 chroma bytes starting at offset 307200, just
                // past the Y plane.
                GLCameraProcess.getUvBuffer(GLCameraProcess.this).put(data, GLCameraProcess.this.width * GLCameraProcess.this.height, (GLCameraProcess.this.width * GLCameraProcess.this.height) / 2);
                ((Buffer) GLCameraProcess.getUvBuffer(GLCameraProcess.this)).position(0);
                // Chroma pairs become GL_LUMINANCE_ALPHA (6410) texels at half size; for 640x480
                // that is 320x240 texels at 2 bytes each, which equals the 153600 copied bytes.
                GLCameraProcess.getTextureIds(GLCameraProcess.this)[1] = GlTextureUtil.uploadTexture(GLCameraProcess.getUvBuffer(GLCameraProcess.this), GLCameraProcess.this.width / 2, GLCameraProcess.this.height / 2, 6410, GLCameraProcess.getTextureIds(GLCameraProcess.this)[1]);
                int[] planeTextureIds = {GLCameraProcess.getTextureIds(GLCameraProcess.this)[0], GLCameraProcess.getTextureIds(GLCameraProcess.this)[1]};
                GLCameraProcess.this.currentChain.draw(planeTextureIds);
            }
        });
    }

    /**
     * Runs on the queue thread when the queue starts, so the context made current here is the one
     * used by every later queued draw.
     */
    @Override
    public void onStart() {
        Log.i(logTag, StringUtils3.newBuilder("onRunnableQueueStart rotation=").append(this.rotation).toString());
        initChains();
        setRotation(this.rotation);
        // Shares objects with sharedContext when one was given to the constructor; the 1x1 surface
        // exists so the context can be made current.
        this.eglCore = new EglCore(this.sharedContext, 0);
        this.eglSurface = this.eglCore.createSurface(1, 1);
        this.eglCore.makeCurrent(this.eglSurface);
        // Turns off GL_DEPTH_TEST (2929) and GL_CULL_FACE (2884).
        GLES20.glDisable(2929);
        GLES20.glDisable(2884);
        // The SurfaceTexture wraps a newly generated texture; callers reach it through
        // getSurfaceTexture and the id through getTextureId.
        this.textureId = GlTextureUtil.generateTexture();
        this.surfaceTexture = new SurfaceTexture(this.textureId);
    }

    public EGLContext getEglContext() {
        return this.eglCore.getContext();
    }

    /**
     * Chains and the pixel buffer are released before the EGL surface and core, while the context
     * they were made in still exists.
     */
    @Override
    public void onStop() {
        releaseChains();
        this.eglCore.releaseSurface(this.eglSurface);
        this.eglCore.release();
        this.eglCore = null;
        this.eglSurface = null;
        Log.i(logTag, "onRunnableQueueStop");
    }

    /**
     * Filters call this with the frame buffer and texture they have just drawn into, on the queue
     * thread.
     */
    @Override
    public void onOutput(int frameBufferId, int textureId) {
        ByteBuffer byteBuffer;
        if (this.frameListener != null) {
            if (this.outputFormat == OutputFormat.RAW) {
                GLFilter firstFilter = this.currentChain.getFirstFilter();
                // The pixel buffer matches the first filter's size and is rebuilt when that size
                // changes, as it does after setRotation swaps width and height.
                if (this.pixelBuffer == null) {
                    this.pixelBuffer = new PixelBuffer(firstFilter.getWidth(), firstFilter.getTextureHeight());
                }
                if (!(this.pixelBuffer.getWidth() == firstFilter.getWidth() && this.pixelBuffer.getHeight() == firstFilter.getTextureHeight())) {
                    Log.i(logTag, StringUtils3.newBuilder("recreate PBO, output: ").append(firstFilter.getWidth()).append("x").append(firstFilter.getTextureHeight()).toString());
                    this.pixelBuffer.release();
                    this.pixelBuffer = null;
                    this.pixelBuffer = new PixelBuffer(firstFilter.getWidth(), firstFilter.getTextureHeight());
                }
                byteBuffer = (ByteBuffer) this.pixelBuffer.read(frameBufferId, 0, 0, firstFilter.getWidth(), firstFilter.getTextureHeight());
                if (byteBuffer != null) {
                    // The reported size is the NV21 byte count for the first filter's size; for
                    // 640x480 that is 640*480*3/2 = 460800.
                    this.frameListener.onBuffer(byteBuffer, (firstFilter.getFirstWidth() * firstFilter.getFirstHeight() * 3) / 2);
                }
            } else if (this.outputFormat == OutputFormat.TEXTURE) {
                GLFilter firstFilter2 = this.currentChain.getFirstFilter();
                // The consumer gets the native EGL context handle together with the texture id so
                // that it can use the texture from a shared context; the rotation argument is
                // always 0 here.
                this.frameListener.onTexture(this.eglCore.getContext().getNativeHandle(), textureId, firstFilter2.getFirstWidth(), firstFilter2.getFirstHeight(), 0);
            }
            this.pendingFirstFrame = false;
        }
    }

    /**
     * The frame is dropped unless the input format is OES, the queue is running and the chains
     * exist; the id is wrapped in an array because chain draws take arrays.
     */
    public void onTextureFrame(final int oesTextureId) {
        if (this.inputFormat != InputFormat.INPUT_FORMAT_OES_TEXTURE) {
            return;
        }
        if (this.taskQueue == null || !this.taskQueue.isRunning()) {
            return;
        }
        if (this.currentChain == null) {
            return;
        }
        final int[] inputTextureIds = {oesTextureId};
        this.taskQueue.queue(new Runnable() {
            @Override
            public void run() {
                GLCameraProcess.this.currentChain.draw(inputTextureIds);
            }
        });
    }

    /**
     * The queue object is created once and reused; a call while the queue is already running does
     * nothing.
     */
    public void start() {
        if (this.taskQueue == null) {
            this.taskQueue = new ProcessTaskQueue(this);
        }
        if (this.taskQueue.isRunning()) {
            return;
        }
        this.pendingFirstFrame = true;
        Log.i(logTag, "start process");
        // With a zero size the queue object stays but is not started, so no frames are accepted.
        if (this.width == 0 || this.height == 0) {
            Log.i(logTag, "output size is invalid");
        } else {
            this.taskQueue.start();
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return this.surfaceTexture;
    }

    /**
     * Runs the task on the queue thread, where the EGL context from onStart is current.
     */
    public void post(Runnable runnable) {
        ProcessTaskQueue processTaskQueue = this.taskQueue;
        if (processTaskQueue == null) {
            Log.e(logTag, "task queue is NULL!");
        } else {
            processTaskQueue.queue(runnable);
        }
    }

    /**
     * Only a running queue is released, and nulling it makes the next start() build a new queue.
     */
    public void stop() {
        ProcessTaskQueue processTaskQueue = this.taskQueue;
        if (processTaskQueue != null && processTaskQueue.isRunning()) {
            this.taskQueue.release();
            this.taskQueue = null;
        }
    }

    /**
     * TEXTURE is the default; RAW and PBO both take the raw step list in initChains, but onOutput
     * delivers frames only for RAW and TEXTURE.
     */
    public enum OutputFormat {
        RAW,
        PBO,
        TEXTURE
    }

    public enum InputFormat {
        INPUT_FORMAT_NV21,
        INPUT_FORMAT_OES_TEXTURE
    }

    /**
     * onBuffer and onTexture are called from onOutput on the queue thread.
     */
    public interface FrameListener {
        void onBuffer(Buffer buffer, int size);

        void onBytes(byte[] bytes, int size);

        void onTexture(long eglContext, int textureId, int width, int height, int rotation);
    }
}
