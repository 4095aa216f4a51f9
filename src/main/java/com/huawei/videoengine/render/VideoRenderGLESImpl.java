/*
 * Shows video on an Android SurfaceView by passing every frame call to a task queue owned by
 * RenderThread, which holds the EGL context and the current drawer. surfaceCreated builds and
 * starts that queue, surfaceChanged forwards the size, and surfaceDestroyed stops and drops it.
 * drawTexture and drawNativeFrame enqueue a FrameInfo together with a DrawerFactory, so the queue
 * creates either a GlDrawer that samples a GL texture or a NativeDrawer that hands rendering to
 * NativeRenderBridge. renderLock guards the renderThread reference against the surface callbacks,
 * and stateLock guards the timestamp, timestampSet and drawing state that NativeDrawer reads
 * inside queued tasks.
 */
package com.huawei.videoengine.render;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.videoengine.gles.GLDrawerImpl;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

import app.net.EglContextProvider;
import app.net.EglCore;
import app.net.Logger2;
import app.net.NativeRenderBridge;
import app.net.ProcessTaskQueue;
import app.net.StringUtils3;
import app.net.VideoRender;

public class VideoRenderGLESImpl extends SurfaceView implements VideoRender, SurfaceHolder.Callback {
    private static String TAG = "hme_engine_java";
    private boolean surfaceReady;
    /**
     * True once NativeRenderBridge.startRender has succeeded for the current timestamp and size;
     * cleared on stop or reset so the next native draw starts a session again.
     */
    private boolean drawing;
    /**
     * NativeDrawer renders only after setTimestamp has been called, even if the value given was 0.
     */
    private boolean timestampSet;
    /**
     * Passed to NativeRenderBridge as the handle of the native render session; 0 means none, and
     * stopRender is issued only for a nonzero value.
     */
    private long timestamp;
    /**
     * Guards timestamp, timestampSet and drawing, which callers write and NativeDrawer reads
     * inside queued tasks.
     */
    private ReentrantLock stateLock;
    /**
     * Guards the renderThread reference, so a frame call cannot enqueue onto a thread that
     * surfaceDestroyed is stopping.
     */
    private ReentrantLock renderLock;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    private RenderThread renderThread;
    /**
     * One instance of each factory is reused for every frame; the factory only matters when the
     * render queue has no drawer yet.
     */
    private DrawerFactory nativeDrawerFactory;
    private DrawerFactory glDrawerFactory;

    public VideoRenderGLESImpl(Context context) {
        super(context);
        this.surfaceReady = false;
        this.drawing = false;
        this.timestampSet = false;
        this.stateLock = new ReentrantLock();
        this.renderLock = new ReentrantLock();
        this.timestamp = 0L;
        this.renderThread = null;
        this.nativeDrawerFactory = new VideoRenderGLESImpl.NativeDrawerFactory();
        this.glDrawerFactory = new VideoRenderGLESImpl.GlDrawerFactory();
        SurfaceHolder holder = this.getHolder();
        // Rendering cannot start until the surfaceCreated callback registered here arrives.
        holder.addCallback(this);
        Logger2.info(TAG, "create video render(GLES), holder=" + holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger2.info(TAG, StringUtils3.newBuilder("enter surfaceChanged w=", width, ",h=", height, ",holder=").append(holder).toString());
        this.renderLock.lock();

        try {
            // Relies on surfaceCreated having already set renderThread; the size is stored and
            // queued for the current drawer.
            this.renderThread.setSize(width, height);
        } finally {
            this.renderLock.unlock();
        }

        Logger2.info(TAG, "leave surfaceChanged.");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger2.info(TAG, "enter surfaceCreated holder=" + holder);
        // Set before the thread starts, so a NativeDrawer created later sees the surface as
        // usable.
        this.surfaceReady = true;
        this.renderLock.lock();

        try {
            // Each surface gets a fresh queue, whose onStart sets up EGL against this holder.
            this.renderThread = new RenderThread(holder);
            this.renderThread.start();
        } finally {
            this.renderLock.unlock();
        }

        Logger2.info(TAG, "leave surfaceCreated holder=" + holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger2.info(TAG, "enter surfaceDestroyed holder=" + holder);
        // Cleared first, so native draws still waiting on the queue skip rendering.
        this.surfaceReady = false;
        this.renderLock.lock();

        try {
            if (this.renderThread != null) {
                Logger2.info(TAG, "stop renderThread begin");
                // Nulling the reference after stop makes later frame calls return without
                // queueing.
                this.renderThread.stop();
                this.renderThread = null;
                Logger2.info(TAG, "stop renderThread end");
            }
        } finally {
            this.renderLock.unlock();
        }

        Logger2.info(TAG, "leave surfaceDestroyed holder=" + holder);
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.stateLock.lock();

        try {
            this.timestamp = timestamp;
            this.timestampSet = true;
        } finally {
            this.stateLock.unlock();
        }

    }

    @Override
    public void reset() {
        this.stateLock.lock();

        try {
            // Clearing drawing means the next native draw, once a timestamp is set again, calls
            // startRender anew; no stopRender is issued here.
            this.timestampSet = false;
            this.drawing = false;
            this.timestamp = 0L;
        } finally {
            this.stateLock.unlock();
        }

    }

    @Override
    public void drawNativeFrame() {
        this.renderLock.lock();
        try {
            if(this.renderThread == null) return;
            // NativeDrawer ignores the frame's fields, but its timestamp of 0 still matters: the
            // render queue switches to, or keeps, an EGL context with no shared context.
            Drawer.FrameInfo frame = new Drawer.FrameInfo();
            this.renderThread.draw(nativeDrawerFactory, frame);
        } finally {
            this.renderLock.unlock();
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void getRemoteSurface() {
    }

    @Override
    public void drawTexture(int textureId, boolean isOES, int width, int height, int rotation, boolean flipY, boolean flipX, long timestamp) {
        this.renderLock.lock();

        try {
            if (this.renderThread == null) {
                return;
            }

            Drawer.FrameInfo frame = new Drawer.FrameInfo();
            frame.isOes = isOES;
            frame.rotation = rotation;
            // On the render queue this value is not a presentation time: RenderThread.draw treats
            // it as the handle of the EGL context to share with and rebuilds EGL whenever it
            // changes.
            frame.timestamp = timestamp;
            frame.textureId = textureId;
            frame.width = width;
            frame.height = height;
            frame.flipY = flipY;
            frame.flipX = flipX;
            // Only enqueues; the texture is sampled later on the render queue, so it has to stay
            // valid until then.
            this.renderThread.draw(this.glDrawerFactory, frame);
        } finally {
            this.renderLock.unlock();
        }

    }

    /**
     * RenderThread drives implementations: it creates one on demand for a frame, sizes it, draws
     * with it, and releases it when EGL is torn down or rebuilt.
     */
    public interface Drawer {
        void setSize(int width, int height);

        void draw(FrameInfo frame);

        void release();

        /**
         * Each frame call builds a new instance, so a queued task never sees later changes.
         */
        public static class FrameInfo {
            public int textureId;
            public boolean flipY;
            public boolean flipX;
            public int width;
            public int rotation;
            public int height;
            public boolean isOes;
            public long timestamp;

            public FrameInfo() {
            }
        }
    }

    /**
     * Non-static so it can read and update the enclosing view's timestamp state under stateLock;
     * the pixels come from NativeRenderBridge, not from the frame.
     */
    public class NativeDrawer implements Drawer {
        private int width = 0;
        private int height = 0;

        public NativeDrawer() {
        }

        @Override
        public void setSize(int width, int height) {
            // Stopping an active session here forces the next draw to call startRender with the
            // new size.
            this.width = width;
            this.height = height;
            VideoRenderGLESImpl.this.stateLock.lock();

            try {
                if (VideoRenderGLESImpl.this.timestamp != 0L) {
                    NativeRenderBridge.stopRender(VideoRenderGLESImpl.this.timestamp);
                    VideoRenderGLESImpl.this.drawing = false;
                }
            } finally {
                VideoRenderGLESImpl.this.stateLock.unlock();
            }

        }

        @Override
        public void draw(Drawer.FrameInfo frame) {
            VideoRenderGLESImpl.this.stateLock.lock();
            try {
                if (!VideoRenderGLESImpl.this.timestampSet || !VideoRenderGLESImpl.this.surfaceReady) {
                    return;
                }

                // A session is started only with a positive size; before the first setSize, width
                // is still 0, so renderFrame is called without startRender.
                if (!VideoRenderGLESImpl.this.drawing && this.width > 0 && this.height > 0) {
                    int ret = NativeRenderBridge.startRender(VideoRenderGLESImpl.this.timestamp, this.width, this.height);
                    // On a nonzero result drawing stays false, so the next frame retries
                    // startRender.
                    if(ret == 0) {
                        VideoRenderGLESImpl.this.drawing = true;
                    } else {
                        return;
                    }

                }

                NativeRenderBridge.renderFrame(VideoRenderGLESImpl.this.timestamp);
            } finally {
                VideoRenderGLESImpl.this.stateLock.unlock();
            }

        }

        @Override
        public void release() {
            VideoRenderGLESImpl.this.stateLock.lock();

            try {
                // Issued when EGL is torn down or this drawer is replaced.
                if (VideoRenderGLESImpl.this.timestamp != 0L) {
                    NativeRenderBridge.stopRender(VideoRenderGLESImpl.this.timestamp);
                    VideoRenderGLESImpl.this.drawing = false;
                }
            } finally {
                VideoRenderGLESImpl.this.stateLock.unlock();
            }

        }
    }

    /**
     * Holds no view state; draws a GL texture over the whole view with aspect-preserving
     * letterboxing and keeps its GLDrawerImpl until release.
     */
    public static class GlDrawer implements Drawer {
        private GLDrawerImpl drawer = null;
        private FloatBuffer vertexBuffer;
        private int viewWidth;
        private int viewHeight;
        private int frameWidth;
        private int frameHeight;

        public GlDrawer() {
            // Quad corners as x, y pairs: bottom-left, bottom-right, top-left, top-right;
            // updateVertices edits these in place.
            this.vertexBuffer = EglContextProvider.createFloatBuffer(new float[]{-1.0F, -1.0F,1.0F, -1.0F,-1.0F, 1.0F,1.0F, 1.0F});
            this.viewWidth = 0;
            this.viewHeight = 0;
            this.frameWidth = 0;
            this.frameHeight = 0;
        }

        @Override
        public void setSize(int width, int height) {
            this.viewWidth = width;
            this.viewHeight = height;
            // Zeroing the cached frame size forces the next draw to recompute vertices for the new
            // view size.
            this.frameWidth = 0;
            this.frameHeight = 0;
        }

        @Override
        public void draw(Drawer.FrameInfo frame) {
            // The shader comes from the first frame only: OES frames need samplerExternalOES,
            // others sampler2D, and later frames reuse that program until release.
            if (this.drawer == null) {
                this.drawer = new GLDrawerImpl(frame.isOes ? "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES tex;\nvarying vec2 tc;\nvoid main() {\n    gl_FragColor = texture2D(tex, tc); \n}\n" : "precision mediump float;\nuniform sampler2D tex;\nvarying vec2 tc;\nvoid main() {\n    gl_FragColor = texture2D(tex, tc); \n}\n");
            }

            // Any rotation other than 90, 180 or 270 falls back to texMatrix0; cloning leaves the
            // shared static matrices untouched.
            float[] matrix = GLDrawerImpl.texMatrix0.clone();
            if (90 == frame.rotation) {
                matrix = GLDrawerImpl.texMatrix90.clone();
            } else if (180 == frame.rotation) {
                matrix = GLDrawerImpl.texMatrix180.clone();
            } else if (270 == frame.rotation) {
                matrix = GLDrawerImpl.texMatrix270.clone();
            }

            float[] tex_matrix = matrix.clone();
            // Mirroring negates the nonzero first two entries and swaps the third between 0 and 1;
            // a row of 1, 0, 0 becomes -1, 0, 1.
            if (frame.flipX) {
                if (tex_matrix[0] != 0.0F) {
                    tex_matrix[0] *= -1.0F;
                }

                if (tex_matrix[1] != 0.0F) {
                    tex_matrix[1] *= -1.0F;
                }

                if (tex_matrix[2] != 0.0F) {
                    tex_matrix[2] = 0.0F;
                } else {
                    tex_matrix[2] = 1.0F;
                }
            }

            // The same edit on entries 4 to 6 flips the other axis.
            if (frame.flipY) {
                if (tex_matrix[4] != 0.0F) {
                    tex_matrix[4] *= -1.0F;
                }

                if (tex_matrix[5] != 0.0F) {
                    tex_matrix[5] *= -1.0F;
                }

                if (tex_matrix[6] != 0.0F) {
                    tex_matrix[6] = 0.0F;
                } else {
                    tex_matrix[6] = 1.0F;
                }
            }

            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            // 16640 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT, so the areas outside the quad
            // stay black.
            GLES20.glClear(16640);
            // Vertices are recomputed only when the frame size changes, or after setSize has
            // zeroed the cache.
            if (frame.width != this.frameWidth || frame.height != this.frameHeight) {
                this.frameWidth = frame.width;
                this.frameHeight = frame.height;
                this.updateVertices(this.frameWidth, this.frameHeight, this.viewWidth, this.viewHeight);
                this.drawer.setVertices(this.vertexBuffer);
            }

            // The whole view is the viewport; the shrunken quad does the letterboxing.
            if (frame.isOes) {
                this.drawer.drawOes(frame.textureId, tex_matrix, this.viewWidth, this.viewHeight, 0, 0, this.viewWidth, this.viewHeight);
            } else {
                this.drawer.drawRgba(frame.textureId, tex_matrix, this.viewWidth, this.viewHeight, 0, 0, this.viewWidth, this.viewHeight);
            }

        }

        @Override
        public void release() {
            // Nulling makes a second release a no-op and lets the next draw build a new program.
            if (this.drawer != null) {
                this.drawer.release();
                this.drawer = null;
            }

        }

        // Shrinks the full-screen quad so the frame keeps its aspect ratio inside the window.
        public void updateVertices(int frameWidth, int frameHeight, int wndWidth, int wndHeight) {
            // If any size is not positive, the buffer keeps its previous vertices.
            if (frameWidth > 0 && frameHeight > 0 && wndWidth > 0 && wndHeight > 0) {
                // Starting from the full quad undoes an earlier shrink on the other axis.
                this.vertexBuffer.put(0, -1.0F);
                this.vertexBuffer.put(1, -1.0F);
                this.vertexBuffer.put(2, 1.0F);
                this.vertexBuffer.put(3, -1.0F);
                this.vertexBuffer.put(4, -1.0F);
                this.vertexBuffer.put(5, 1.0F);
                this.vertexBuffer.put(6, 1.0F);
                this.vertexBuffer.put(7, 1.0F);
                // Comparing cross products avoids division: a 640x480 frame in a 1920x1080 window
                // gives dstSize 921600 and srcSize 691200, so the factor 0.75 narrows x to
                // -0.75..0.75 with bars left and right.
                int dstSize = wndWidth * frameHeight;
                int srcSize = frameWidth * wndHeight;
                if (dstSize > srcSize) {
                    float factor = (float)srcSize / (float)dstSize;
                    this.vertexBuffer.put(0, -factor);
                    this.vertexBuffer.put(2, factor);
                    this.vertexBuffer.put(4, -factor);
                    this.vertexBuffer.put(6, factor);
                } else if (dstSize < srcSize) {
                    float factor = (float)dstSize / (float)srcSize;
                    this.vertexBuffer.put(1, -factor);
                    this.vertexBuffer.put(3, -factor);
                    this.vertexBuffer.put(5, factor);
                    this.vertexBuffer.put(7, factor);
                }
            }

        }
    }

    /**
     * Lets a queued task create the drawer lazily, after EGL is set up.
     */
    public interface DrawerFactory {
        Drawer create();
    }

    public class GlDrawerFactory implements DrawerFactory {
        public GlDrawerFactory() {
        }

        @Override
        public Drawer create() {
            return new VideoRenderGLESImpl.GlDrawer();
        }
    }

    /**
     * Must be an inner class because NativeDrawer needs the enclosing view.
     */
    public class NativeDrawerFactory implements DrawerFactory {
        public NativeDrawerFactory() {
        }

        @Override
        public Drawer create() {
            return new VideoRenderGLESImpl.NativeDrawer();
        }
    }

    /**
     * Not a Thread itself: it owns a ProcessTaskQueue plus the EGL core, window surface and
     * current drawer; draw and setSize enqueue the work that touches them.
     */
    public static class RenderThread implements ProcessTaskQueue.Callback {
        private SurfaceHolder holder = null;
        private EglCore eglCore = null;
        private EGLSurface eglSurface = null;
        private ProcessTaskQueue taskQueue = null;
        private Drawer drawer = null;
        /**
         * Handle of the EGL context currently shared with, taken from FrameInfo.timestamp; 0 means
         * no shared context.
         */
        private long eglContextHandle = 0L;
        /**
         * Last size from setSize, applied to each newly created drawer.
         */
        private int width = 0;
        private int height = 0;

        /**
         * Releases the drawer before dropping the current context, so it can free GL resources
         * while the context is still current; the drawer reference itself stays set.
         */
        private void shutdownEgl() {
            Logger2.info(TAG, "shutdown EGL");
            if (this.drawer != null) {
                this.drawer.release();
            }

            if (this.eglCore != null) {
                this.eglCore.makeNothingCurrent();
                if (this.eglSurface != null) {
                    this.eglCore.releaseSurface(this.eglSurface);
                }

                this.eglCore.release();
                this.eglCore = null;
            }

        }

        private void initEgl(long sharedContext) {
            Logger2.info(VideoRenderGLESImpl.TAG, "initialize EGL begin");
            // Tearing down first lets initEgl run when EGL already exists.
            this.shutdownEgl();
            this.eglContextHandle = sharedContext;
            // A zero handle gives an unshared context.
            EGLContext ctx = sharedContext != 0L ? EglContextProvider.getEglContext(sharedContext) : null;
            this.eglCore = new EglCore(ctx, 1);
            this.eglSurface = this.eglCore.createWindowSurface(this.holder);
            // Making the window surface current here lets the queued drawing render onto it.
            this.eglCore.makeCurrent(this.eglSurface);
            Logger2.info(VideoRenderGLESImpl.TAG, "initialize EGL success!");
        }

        public RenderThread(SurfaceHolder holder) {
            this.holder = holder;
            this.taskQueue = new ProcessTaskQueue(this);
        }

        public void start() {
            this.taskQueue.start();
        }

        public void stop() {
            this.taskQueue.release();
            // Waits at most one second for the queue to finish; the queue cannot be used
            // afterwards.
            this.taskQueue.join(1000L);
            this.taskQueue = null;
        }

        @Override
        public void onStart() {
            // On the first start eglContextHandle is still 0, so EGL begins without a shared
            // context.
            this.initEgl(this.eglContextHandle);
        }

        @Override
        public void onStop() {
            this.shutdownEgl();
        }

        public void setSize(final int width, final int height) {
            // Stored even before any drawer exists, so a drawer created by a later draw starts
            // with this size.
            this.width = width;
            this.height = height;
            this.taskQueue.queue(new Runnable() {
                @Override
                public void run() {
                    if (RenderThread.this.drawer != null) {
                        RenderThread.this.drawer.setSize(width, height);
                    }
                }
            });
        }

        public void draw(final DrawerFactory factory, final Drawer.FrameInfo frame) {
            this.taskQueue.queue(new Runnable() {
                @Override
                public void run() {
                    // A different shared context requires a new EGL setup and a new drawer.
                    if (frame.timestamp != RenderThread.this.eglContextHandle) {
                        RenderThread.this.shutdownEgl();
                        RenderThread.this.initEgl(frame.timestamp);
                        // The old drawer belonged to the old context, so it is dropped and a new
                        // one is built below.
                        if (RenderThread.this.drawer != null) {
                            RenderThread.this.drawer.release();
                            RenderThread.this.drawer = null;
                        }
                    }
                    if (RenderThread.this.drawer == null) {
                        // The factory picks the drawer type only when none exists; switching
                        // between drawTexture and drawNativeFrame keeps the existing drawer unless
                        // the shared handle changes.
                        RenderThread.this.drawer = factory.create();
                        RenderThread.this.drawer.setSize(RenderThread.this.width, RenderThread.this.height);
                    }
                    RenderThread.this.drawer.draw(frame);
                    // Presents the frame; this runs even when NativeDrawer skipped rendering.
                    RenderThread.this.eglCore.swapBuffers(RenderThread.this.eglSurface);
                }
            });
        }
    }
}
