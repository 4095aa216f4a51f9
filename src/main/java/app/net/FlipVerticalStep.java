/*
 * A GLFilter step whose only change is its texture coordinates, which it sets in the constructor.
 */
package app.net;

import com.huawei.videoengine.gip.GLFilter;

/**
 * A camera step: the picture turned upside down (GL's rows run bottom-up).
 */
public class FlipVerticalStep extends GLFilter {
    public FlipVerticalStep() {
        setTexCoords(new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }
}
