/*
 * Runs the camera preview, and optionally MP4 recording, on one dedicated GL thread. On its first
 * run, prepare builds an EGL context that draws to the screen Surface, together with an external
 * texture whose SurfaceTexture receives camera frames. Each new frame runs drawFrame, which lets
 * the PreviewLifecycle listener draw the texture. While recording, every frame is drawn a second
 * time into MediaRecorder's input Surface. Set the surface, video size, output path and listener
 * before prepare, and before start where start uses them. Then call start and finish, and finally
 * stop to release everything; prepare can run again after stop.
 */
package app.net;

import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * 录像器：在自己的 GL 线程上把相机画面（getSurfaceTexture）经预览回调画到屏幕的 Surface，
 * 录像时同时画进 MediaRecorder 的输入 Surface，写成 mp4（带麦克风声音）
 */
public class VideoRecorder {
    /**
     * This attribute asks EGL for a config whose window surfaces can wrap MediaRecorder's input
     * Surface. EGL14 has no constant for it, so it is declared here.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /**
     * openGl builds the window surface from this field, so it must be set before the first
     * prepare.
     */
    private Surface surface;
    private String outputPath;
    /**
     * start and drawFrame both read its width and height, so it must be set before start.
     */
    private RecordSize videoSize;
    private PreviewLifecycle listener;
    /**
     * Restores the viewport after each encoder draw and is handed to onPreviewSizeChanged.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Created by prepare and set back to null by stop. A non-null gl handler means the GL thread
     * is running.
     */
    private HandlerThread thread;
    private Handler gl;
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLConfig config;
    private EGLContext context;
    private EGLSurface windowSurface;
    /**
     * Created on the first frame drawn while recording, and destroyed in finish.
     */
    private EGLSurface encoderSurface;
    private int texture;
    private SurfaceTexture surfaceTexture;
    private MediaRecorder mediaRecorder;
    /**
     * start and finish write this on the calling thread while drawFrame reads it on the GL thread,
     * hence volatile.
     */
    private volatile boolean recording;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setVideoSize(RecordSize videoSize) {
        this.videoSize = videoSize;
    }

    public void attachPreviewListener(PreviewLifecycle listener) {
        this.listener = listener;
    }

    /**
     * Before prepare the size is only stored, and prepare reports it later. Once the thread
     * exists, the change is posted to the listener on the GL thread.
     */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (gl != null) {
            gl.post(() -> listener.onPreviewSizeChanged(width, height));
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /** 开始预览（换摄像头后再调用一次，让新的相机接上画面） */
    public void prepare() {
        // The thread and handler are made once and kept across repeated prepare calls, so a camera
        // switch reuses the same context and texture.
        if (thread == null) {
            thread = new HandlerThread("VideoRecorder");
            thread.start();
            gl = new Handler(thread.getLooper());
        }
        gl.post(() -> {
            // EGL is built only on the first prepare after construction or after stop. Later calls
            // just notify the listener again.
            if (display == EGL14.EGL_NO_DISPLAY) {
                openGl();
            }
            listener.onPreviewStarted();
            listener.onPreviewSizeChanged(viewWidth, viewHeight);
        });
    }

    private void openGl() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // Initialises EGL; the major version is written to version[0] and the minor version to
        // version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);
        // Requests RGBA 8888 with ES 2 rendering plus the recordable flag. Without that flag, the
        // encoder window surface in drawFrame could not share this config.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        // Asks for at most one config and takes the first match.
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, new int[1], 0);
        config = configs[0];
        context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // Draws into the screen Surface given in setSurface.
        windowSurface = EGL14.eglCreateWindowSurface(display, config, surface, new int[]{EGL14.EGL_NONE}, 0);
        // Makes the context current on the GL thread. Every GL call after this relies on that.
        EGL14.eglMakeCurrent(display, windowSurface, windowSurface, context);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
        // The texture is an external OES texture, the kind SurfaceTexture needs for camera frames.
        // Linear filtering smooths scaling.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(texture);
        // Frame callbacks are delivered on the gl handler, so drawFrame always runs on the GL
        // thread where the context is current.
        surfaceTexture.setOnFrameAvailableListener(texture -> drawFrame(), gl);
    }

    private void drawFrame() {
        // Frames that arrive after stop has released the SurfaceTexture are ignored.
        if (surfaceTexture == null) {
            return;
        }
        // Binds the window surface again, since a recorded frame may have left the encoder surface
        // current. It then latches the newest camera frame into the texture.
        EGL14.eglMakeCurrent(display, windowSurface, windowSurface, context);
        surfaceTexture.updateTexImage();
        listener.draw(texture);
        EGL14.eglSwapBuffers(display, windowSurface);
        if (recording) {
            if (encoderSurface == null) {
                // The encoder surface is created here, on the GL thread, on the first frame after
                // start, from the recorder's input Surface.
                encoderSurface = EGL14.eglCreateWindowSurface(display, config, mediaRecorder.getSurface(), new int[]{EGL14.EGL_NONE}, 0);
            }
            EGL14.eglMakeCurrent(display, encoderSurface, encoderSurface, context);
            // The viewport switches to the video size for the encoder draw. It is restored to the
            // view size at 665, so the screen draw keeps its own size.
            GLES20.glViewport(0, 0, videoSize.width, videoSize.height);
            listener.draw(texture);
            // The encoded frame takes the camera frame's timestamp, so timing in the file follows
            // capture time and not draw time.
            EGLExt.eglPresentationTimeANDROID(display, encoderSurface, surfaceTexture.getTimestamp());
            EGL14.eglSwapBuffers(display, encoderSurface);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            // Leaves the window surface current for the next frame.
            EGL14.eglMakeCurrent(display, windowSurface, windowSurface, context);
        }
    }

    /** 开始录像 */
    public void start() throws IOException {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // Video comes from drawFrame through getSurface rather than from a camera, while audio
        // comes from the microphone.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(outputPath);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
        mediaRecorder.setVideoFrameRate(30);
        // The rate is width × height × 4 bit/s. For example, 1280×720 gives 921 600 × 4 = 3 686
        // 400 bit/s.
        mediaRecorder.setVideoEncodingBitRate(videoSize.width * videoSize.height * 4);
        // All setters must come before prepare, and prepare before start, as MediaRecorder
        // requires.
        mediaRecorder.prepare();
        mediaRecorder.start();
        // Set only after prepare and start have succeeded. If either throws, the flag stays false
        // and drawFrame never touches the encoder.
        recording = true;
    }

    /** 结束录像，文件写完 */
    public void finish() throws InterruptedException {
        // Without a recorder there is nothing to finish. Repeated calls, and stop without a
        // recording, return here at once.
        if (mediaRecorder == null) {
            return;
        }
        // Cleared first so drawFrame stops drawing into the encoder before its surface is
        // destroyed.
        recording = false;
        // Runs on the GL thread and is waited for. Frames are handled on that same queue, so none
        // is mid-draw into the surface when the recorder stops.
        runOnGl(() -> {
            if (encoderSurface != null) {
                EGL14.eglDestroySurface(display, encoderSurface);
                encoderSurface = null;
            }
        });
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 时间太短、没有画面时录不出文件
        }
        // Release still runs after a failed stop, so the recorder is always freed and the field
        // reset.
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /** 停止预览并释放 GL（之后可再 prepare） */
    public void stop() throws InterruptedException {
        // Recording ends first, because finish needs the GL thread that the teardown below
        // removes.
        finish();
        if (thread == null) {
            return;
        }
        // The teardown runs on the GL thread where the context is current, and is waited for
        // before the thread quits.
        runOnGl(() -> {
            listener.destroy();
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            // The context is detached from the thread before the surface and context are
            // destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, windowSurface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
            // Reset so the next prepare runs openGl again.
            display = EGL14.EGL_NO_DISPLAY;
        });
        // quitSafely still runs tasks already posted. join waits for the thread to end, and the
        // fields are cleared so prepare starts a new thread.
        thread.quitSafely();
        thread.join();
        thread = null;
        gl = null;
    }

    /**
     * Runs the task on the GL thread and blocks until it is done, or runs it inline when there is
     * no thread. It must not be called from the GL thread itself, since the latch would then wait
     * on its own queue.
     */
    private void runOnGl(Runnable task) throws InterruptedException {
        if (gl == null) {
            task.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        gl.post(() -> {
            task.run();
            done.countDown();
        });
        done.await();
    }
}
