/*
 * A stateless singleton. getDirSize walks a folder tree and sums file lengths, and
 * getImageCacheSize applies it to the app's image folder. clearCache empties both cache folders,
 * and formatSize renders a byte count with one decimal.
 */
package app.net;

import android.content.Context;

import com.valdelor.lite.app.LiteApplication;

import java.io.File;
import java.util.Locale;

/** Sizes of the app's cache folders, clearing them, and a size as text (e.g. 1.5M). */
public class FileSizeHelper {
    private static final FileSizeHelper INSTANCE = new FileSizeHelper();

    public static FileSizeHelper getInstance() {
        return INSTANCE;
    }

    public Long getDirSize(Context context, File dir) {
        long size = 0;
        // A null folder, or one that cannot be listed, counts as 0 bytes.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(context, file) : file.length();
            }
        }
        return size;
    }

    /** The pictures the app keeps (saved and downloaded images). */
    public Long getImageCacheSize(Context context) {
        return getDirSize(context, LiteApplication.getInstance().getImageFileDir());
    }

    /** Empties the internal and external cache folders (the pictures the user saved stay). */
    public void clearCache(Context context) {
        // self is false, so the cache folders themselves stay and only their contents are deleted.
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are deleted first, so each folder is already empty when its own delete
                // runs.
                delete(child, true);
            }
        }
        if (self && file != null) {
            file.delete();
        }
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            // Below 1024 bytes the count is shown as it is; 512 gives 512.0B.
            return size + ".0B";
        }
        String[] units = {"K", "M", "G"};
        double value = size;
        int unit = -1;
        // Divides by 1024 once per unit, up to G. 1536 gives 1.5K and 1572864 gives 1.5M; sizes of
        // 1024 G and more stay in G.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
