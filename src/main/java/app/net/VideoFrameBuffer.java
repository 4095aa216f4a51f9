/*
 * An immutable pairing of a user id with a ByteBuffer. The reference is stored as given, so writes
 * into the buffer are seen by every holder.
 */
package app.net;

import java.nio.ByteBuffer;

/**
 * A remote user's video frame buffer that native code fills and the engine reads back.
 */
public class VideoFrameBuffer {
    private final String userId;
    private final ByteBuffer buffer;

    public VideoFrameBuffer(String userId, ByteBuffer buffer) {
        this.userId = userId;
        this.buffer = buffer;
    }

    public String getUserId() {
        return userId;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
