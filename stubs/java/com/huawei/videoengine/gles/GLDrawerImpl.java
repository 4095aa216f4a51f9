/*
 * Stand-in for the video engine's GLES drawer (the renderer is not rebuilt): it keeps the shader
 * and vertices it is given and, for each draw, calls its listener's hooks as a drawer would; no
 * pixels are drawn.
 */
package com.huawei.videoengine.gles;

import java.nio.FloatBuffer;

import app.net.DrawParams;
import app.net.GlDrawer;

public class GLDrawerImpl implements GlDrawer {
    public static final float[] TEX_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] TEX_COORDS_FLIPPED = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final float[] TEX_COORDS_ROTATION_0 = TEX_COORDS;
    public static final float[] TEX_COORDS_ROTATION_90 = {1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] TEX_COORDS_ROTATION_180 = {1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f};
    public static final float[] TEX_COORDS_ROTATION_270 = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f};
    public static final float[] texMatrix0 = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static final float[] texMatrix90 = {0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1};
    public static final float[] texMatrix180 = {-1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1};
    public static final float[] texMatrix270 = {0, -1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};

    private final String fragmentShader;
    private FloatBuffer vertices;
    private DrawerListener listener;

    public GLDrawerImpl(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    @Override
    public void setListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void setVertices(FloatBuffer vertices) {
        this.vertices = vertices;
    }

    @Override
    public void reset() {
    }

    public void release() {
        listener = null;
    }

    private void draw(float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        if (listener != null) {
            DrawParams params = new DrawParams();
            listener.onPrepare(params);
            listener.onDraw(params, texCoords, frameWidth, frameHeight, viewportX, viewportY, viewportWidth, viewportHeight);
        }
    }

    @Override
    public void drawOes(int textureId, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        draw(texCoords, frameWidth, frameHeight, viewportX, viewportY, viewportWidth, viewportHeight);
    }

    @Override
    public void drawNv21(int[] textureIds, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        draw(texCoords, frameWidth, frameHeight, viewportX, viewportY, viewportWidth, viewportHeight);
    }

    @Override
    public void drawRgba(int textureId, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        draw(texCoords, frameWidth, frameHeight, viewportX, viewportY, viewportWidth, viewportHeight);
    }

    public void drawYuvPlanes(int[] textureIds, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        draw(texCoords, frameWidth, frameHeight, viewportX, viewportY, viewportWidth, viewportHeight);
    }
}
