/*
 * Draws the NV21 camera frame's textures through the base filter as RGB, using the NV21 input
 * format.
 */
package app.net;

import com.huawei.videoengine.gip.GLFilter;

/**
 * A camera step: the NV21 frame (Y and interleaved VU textures) drawn as RGB.
 */
public class Nv21ToRgbStep extends GLFilter {
    @Override
    public int[] draw(int[] textureIds, FrameBuffer frameBuffer) {
        return drawTo(textureIds, frameBuffer, InputDataFormat.NV21);
    }
}
