/*
 * Stand-in for a GL pixel-pack buffer that reads a frame buffer back (the renderer is not
 * rebuilt): reads give a blank RGBA frame of the buffer's size.
 */
package app.net;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PixelBuffer {
    private final int width;
    private final int height;
    private ByteBuffer pixels;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = ByteBuffer.allocateDirect(width * height * 4);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Buffer read(int frameBufferId, int x, int y, int width, int height) {
        pixels.rewind();
        return pixels;
    }

    public void release() {
        pixels = null;
    }
}
