/*
 * Callbacks a recorder's renderer implements; draw receives the texture of the frame to render.
 */
package app.net;

/**
 * 录像器的预览回调，都在录像器的 GL 线程上调用：预览开始、预览大小改变、绘制一帧、销毁
 */
public interface PreviewLifecycle {
    void onPreviewStarted();

    void onPreviewSizeChanged(int width, int height);

    void draw(int texture);

    void destroy();
}
