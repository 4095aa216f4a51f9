/*
 * Stand-in for CJT2325 CameraView (com.cjt2325.cameralibrary, a fork of it; not served by Maven
 * Central): only the members the app calls.
 */
package com.cjt2325.cameralibrary.util;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Picks camera sizes and checks camera capabilities. */
public class CameraParamUtil {
    private static final CameraParamUtil INSTANCE = new CameraParamUtil();

    public static CameraParamUtil getInstance() {
        return INSTANCE;
    }

    /** The smallest size wider than minWidth with the given width/height ratio, else the size closest to that ratio. */
    public Camera.Size getPreviewSize(List<Camera.Size> sizes, int minWidth, float rate) {
        return pickSize(sizes, minWidth, rate);
    }

    public Camera.Size getPictureSize(List<Camera.Size> sizes, int minWidth, float rate) {
        return pickSize(sizes, minWidth, rate);
    }

    private Camera.Size pickSize(List<Camera.Size> sizes, int minWidth, float rate) {
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.width, b.width));
        for (Camera.Size size : sorted) {
            if (size.width > minWidth && Math.abs((float) size.width / size.height - rate) <= 0.2f) {
                return size;
            }
        }
        Camera.Size best = sorted.get(0);
        for (Camera.Size size : sorted) {
            if (Math.abs((float) size.width / size.height - rate) < Math.abs((float) best.width / best.height - rate)) {
                best = size;
            }
        }
        return best;
    }

    public boolean isSupportedFocusMode(List<String> focusModes, String focusMode) {
        return focusModes != null && focusModes.contains(focusMode);
    }

    public boolean isSupportedPictureFormats(List<Integer> formats, int format) {
        return formats != null && formats.contains(format);
    }
}
