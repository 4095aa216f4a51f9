/*
 * Stateless helpers over a context's resources: the night bit of its configuration, and drawables
 * resolved through it.
 */
package app.net;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Reads the current day/night theme.
 */
public class ThemeUtils {

    public static boolean isDarkMode(Context context) {
        // Only UI_MODE_NIGHT_YES counts as dark; NIGHT_NO and NIGHT_UNDEFINED both give false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The drawable as the current theme's resources give it. */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    /** The drawable tinted light for the dark theme. */
    public static Drawable getThemedDrawable(Context context, int resId) {
        // mutate gives this drawable its own state, so the white tint does not spread to other
        // drawables from the same resource. The tint is applied whatever the current mode.
        Drawable drawable = context.getResources().getDrawable(resId).mutate();
        drawable.setTint(Color.WHITE);
        return drawable;
    }
}
