/*
 * Resolves the configured project logo name to a URL through the avatar manager and hands it to
 * the image loader, with the app's logo resource as fallback.
 */
package app.net;

import android.content.Context;
import android.widget.ImageView;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;

/** Shows the project's logo from the server config (the app's own logo until it loads). */
public class LogoUtils {

    public static void loadLogo(Context context, ImageView view) {
        String logo = AvatarManager.getInstance().getAvatarUrl(LiteApplication.getInstance().getConfig().getProjectLogo());
        ImageLoader.loadImage(context, logo, R.mipmap.ic_logo, R.mipmap.ic_logo, view);
    }
}
