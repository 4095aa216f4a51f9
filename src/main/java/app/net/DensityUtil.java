/*
 * Delegates dp and sp conversions to SizeUtils, which returns whole pixels.
 */
package app.net;

import com.blankj.utilcode.util.SizeUtils;

/** dp and sp to pixels on this device's screen. */
public class DensityUtil {

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int sp2px(float sp) {
        return SizeUtils.sp2px(sp);
    }
}
