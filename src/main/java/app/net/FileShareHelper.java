package app.net;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Hands saved files to the system: the media scanner, so they show in the gallery.
 */
public class FileShareHelper {

    public static void scanFile(Context context, File file, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, listener);
    }
}
