/*
 * Stand-in for the video engine's GL drawer interface (the renderer is not rebuilt): what a
 * GLFilter asks its drawer, and the hooks the drawer calls back around each draw.
 */
package app.net;

public interface GlDrawer {
    interface DrawerListener {
        void onPrepare(DrawParams drawParams);

        void onDraw(DrawParams drawParams, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight);
    }

    void setListener(DrawerListener listener);

    void reset();

    void drawOes(int textureId, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void drawNv21(int[] textureIds, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight);

    void drawRgba(int textureId, float[] texCoords, int frameWidth, int frameHeight, int viewportX, int viewportY, int viewportWidth, int viewportHeight);
}
