package app.net;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Reads the current day/night theme.
 */
public class ThemeUtils {

    public static boolean isDarkMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
