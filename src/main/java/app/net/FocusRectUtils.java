/*
 * Builds the camera focus rectangle for a tap. The point is scaled from display pixels into the
 * camera range, and a square with a side of 300 times coefficient is centred on it, each edge then
 * clamped.
 */
package app.net;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * 对焦区域：屏幕上的点换算成相机坐标（-1000 ~ 1000）下的方框
 */
public class FocusRectUtils {
    private static final int AREA_SIZE = 300;

    public static Rect getFocusRect(float x, float y, float coefficient, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int half = (int) (AREA_SIZE * coefficient) / 2;
        // Example: x = 540 on a 1080-pixel-wide display gives 540 / 1080 * 2000 - 1000 = 0, the
        // centre; x = 0 gives -1000.
        int centerX = (int) (x / metrics.widthPixels * 2000 - 1000);
        int centerY = (int) (y / metrics.heightPixels * 2000 - 1000);
        int left = clamp(centerX - half);
        int top = clamp(centerY - half);
        // Right and bottom are measured from the already clamped left and top. Near the low edge
        // the square keeps its size and shifts inward: centre -950 with half 150 gives -1000 to
        // -700. Near the high edge it is cut short: centre 950 gives 800 to 1000.
        return new Rect(left, top, clamp(left + 2 * half), clamp(top + 2 * half));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
