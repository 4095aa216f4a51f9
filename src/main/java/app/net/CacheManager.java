/*
 * A singleton over Glide's disk cache: clearCache empties it, and getCacheSize sums the size of
 * the photo cache directory.
 */
package app.net;

import com.bumptech.glide.Glide;
import com.valdelor.module_base.app.BaseApplication;

import java.io.File;

/** The image loader's (Glide's) disk cache: its size and clearing it; called off the main thread. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
        // Glide's clearDiskCache must run off the main thread.
        Glide.get(BaseApplication.getInstance()).clearDiskCache();
    }

    public long getCacheSize() {
        File dir = Glide.getPhotoCacheDir(BaseApplication.getInstance());
        return FileSizeHelper.getInstance().getDirSize(BaseApplication.getInstance(), dir);
    }
}
