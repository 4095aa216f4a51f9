/*
 * Both sides are fixed at construction; nothing checks them for zero or negative values.
 */
package app.net;

/**
 * 录像的画面尺寸（竖屏：宽 × 高）
 */
public class RecordSize {
    public final int width;
    public final int height;

    public RecordSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
