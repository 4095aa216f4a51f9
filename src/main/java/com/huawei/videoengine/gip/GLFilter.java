/*
 * Draws input textures through a GlDrawer into a caller-supplied frame buffer, using its own
 * target size and texture coordinates, and reports each result to an OutputListener. drawTo first
 * drains runnables handed in through queueTask, so work queued from other threads runs on the
 * drawing thread before the next frame. setTexCoords and resize reset the drawer so that its next
 * draw picks up the change. The no-argument constructor uses a pass-through fragment shader that
 * samples one 2D texture.
 */
package com.huawei.videoengine.gip;

import android.opengl.GLES20;

import com.huawei.videoengine.gles.GLDrawerImpl;

import java.util.LinkedList;

import app.net.DrawParams;
import app.net.FrameBuffer;
import app.net.GlDrawer;

public class GLFilter implements GlDrawer.DrawerListener {
    private static String logTag = "hme_engine_java";
    /**
     * Set by setSize and cleared only by clearDirty; resize leaves it unchanged.
     */
    public boolean dirty = false;
    public GlDrawer drawer = null;
    public int height = 0;
    public OutputListener outputListener = null;
    /**
     * Guarded by its own monitor in both queueTask and runPendingTasks.
     */
    public LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public float[] texCoords = GLDrawerImpl.TEX_COORDS_ROTATION_0;
    /**
     * Single-slot array returned by every drawTo call; the same instance is overwritten on each
     * draw.
     */
    public int[] textureIds = {-1};
    public int width = 0;

    public interface OutputListener {
        void onOutput(int frameBufferId, int textureId);
    }

    public enum InputDataFormat {
        NV21,
        RGBA,
        OES
    }

    public GLFilter() {
        this("precision mediump float;\nuniform sampler2D tex;\nvarying vec2 tc;\nvoid main() {\n    gl_FragColor = texture2D(tex, tc); \n}\n");
    }

    public GLFilter(String fragmentShader) {
        this.drawer = new GLDrawerImpl(fragmentShader);
        this.drawer.setListener(this);
    }

    public void setOutputListener(OutputListener outputListener2) {
        this.outputListener = outputListener2;
    }

    public int getWidth() {
        return this.width;
    }

    public int getFirstWidth() {
        return this.width;
    }

    /**
     * Unlike resize, this marks the filter dirty and does not reset the drawer.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (!this.dirty) {
            this.dirty = true;
        }
    }

    @Override
    public void onPrepare(DrawParams drawParams) {
    }

    /**
     * Keeps a clone, so a shared coordinate table passed in is never changed through this filter.
     */
    public void setTexCoords(float[] texCoords) {
        this.texCoords = texCoords.clone();
        this.drawer.reset();
    }

    public final void clearDirty() {
        this.dirty = false;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        this.drawer.reset();
    }

    @Override
    public void onDraw(DrawParams drawParams, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    }

    public int[] draw(int[] inputTextureIds, FrameBuffer frameBuffer) {
        return drawTo(inputTextureIds, frameBuffer, InputDataFormat.RGBA);
    }

    /**
     * The draw fills a viewport covering the filter's whole width and height, and the listener is
     * called before textureIds is updated.
     */
    public int[] drawTo(int[] inputTextureIds, FrameBuffer frameBuffer, InputDataFormat inputDataFormat) {
        runPendingTasks();
        // 36160 is GL_FRAMEBUFFER; the frame buffer is unbound again to 0 once drawing is done.
        GLES20.glBindFramebuffer(36160, frameBuffer.getFrameBufferId());
        // 16640 clears both the colour and depth buffers.
        GLES20.glClear(16640);
        if (inputDataFormat == InputDataFormat.OES) {
            int width = this.width;
            int height = this.height;
            this.drawer.drawOes(inputTextureIds[0], this.texCoords, width, height, 0, 0, width, height);
        } else if (inputDataFormat == InputDataFormat.NV21) {
            int width = this.width;
            int height = this.height;
            this.drawer.drawNv21(inputTextureIds, this.texCoords, width, height, 0, 0, width, height);
        } else {
            int width = this.width;
            int height = this.height;
            this.drawer.drawRgba(inputTextureIds[0], this.texCoords, width, height, 0, 0, width, height);
        }
        GLES20.glBindFramebuffer(36160, 0);
        OutputListener outputListener2 = this.outputListener;
        if (outputListener2 != null) {
            outputListener2.onOutput(frameBuffer.getFrameBufferId(), frameBuffer.getTextureId());
        }
        this.textureIds[0] = frameBuffer.getTextureId();
        return this.textureIds;
    }

    public int getFirstHeight() {
        return this.height;
    }

    /**
     * Null tasks are ignored; each task runs once, at the start of the next drawTo.
     */
    public void queueTask(Runnable runnable) {
        if (runnable != null) {
            synchronized (this.pendingTasks) {
                this.pendingTasks.addLast(runnable);
            }
        }
    }

    public int getTextureHeight() {
        return this.height;
    }

    /**
     * Tasks added while the list is being drained run in the same pass, because the loop ends only
     * when polling finds the list empty.
     */
    public void runPendingTasks() {
        // Each task is taken from the list under the lock that queueTask takes, and is run
        // outside it.
        while (true) {
            Runnable task;
            synchronized (this.pendingTasks) {
                task = this.pendingTasks.pollFirst();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
    }
}
