/*
 * Runs camera textures through an ordered list of GLFilter steps of one fixed size. addStep sizes
 * each step to the chain's width and height before adding it, and attach hooks the listener onto
 * whichever step is last at that moment. draw feeds the textures through every step in order, each
 * into a frame buffer the chain owns until release. Steps should therefore be added before attach
 * and before the first draw.
 */
package app.net;

import com.huawei.videoengine.gip.GLFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera frame's processing steps (GLFilter), drawn one after another at the chain's size: each
 * step draws the previous step's texture into its own frame buffer, and the last one reports its
 * output to the attached listener.
 */
public class FilterChain {
    private final int width;
    private final int height;
    private final List<GLFilter> filters = new ArrayList<>();
    private final List<FrameBuffer> frameBuffers = new ArrayList<>();

    public FilterChain(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void addStep(GLFilter step) {
        step.setSize(width, height);
        filters.add(step);
    }

    public void attach(GLFilter.OutputListener listener) {
        getLastFilter().setOutputListener(listener);
    }

    public List<GLFilter> getFilters() {
        return filters;
    }

    /**
     * Throws IndexOutOfBoundsException when no step has been added; getLastFilter does the same.
     */
    public GLFilter getFirstFilter() {
        return filters.get(0);
    }

    public GLFilter getLastFilter() {
        return filters.get(filters.size() - 1);
    }

    public void draw(int[] textureIds) {
        int[] input = textureIds;
        for (int i = 0; i < filters.size(); i++) {
            GLFilter filter = filters.get(i);
            // A buffer is made only the first time step i is drawn, sized from that step's width
            // and texture height. Later draws reuse it, so a step resized afterwards keeps its
            // first buffer.
            if (frameBuffers.size() <= i) {
                frameBuffers.add(new FrameBuffer(filter.getWidth(), filter.getTextureHeight()));
            }
            // Each step's returned textures become the next step's input; only the first step sees
            // the caller's textureIds.
            input = filter.draw(input, frameBuffers.get(i));
            filter.clearDirty();
        }
    }

    public void release() {
        for (FrameBuffer frameBuffer : frameBuffers) {
            frameBuffer.release();
        }
        // Emptying the list lets the next draw create fresh buffers, so the chain can be drawn
        // again after release.
        frameBuffers.clear();
    }
}
