/*
 * Mirrors the camera frame by handing the GL filter texture coordinates with s reversed.
 */
package app.net;

import com.huawei.videoengine.gip.GLFilter;

/**
 * A camera step: the picture mirrored left to right (the front camera's view).
 */
public class MirrorStep extends GLFilter {
    public MirrorStep() {
        // Four (s, t) pairs, one per quad corner; along each row s runs 1 then 0.
        setTexCoords(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f});
    }
}
