/*
 * Static helpers that let other apps use the app's files: a media-scanner request, a share
 * chooser, and the FileProvider content URI that both FileOpener and shareFile rely on.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands saved files to the system: the media scanner, so they show in the gallery, and the share
 * sheet.
 */
public class FileShareHelper {

    public static void scanFile(Context context, File file, MediaScannerConnection.OnScanCompletedListener listener) {
        // A null MIME type array lets the scanner infer the type from the extension. The listener
        // is called when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, listener);
    }

    /** Offers a saved picture to the apps that take one, through the system's share sheet. */
    public static void shareFile(Context context, File file, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uriOf(context, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The read grant on the inner intent lets the chosen app read the file. NEW_TASK lets a
        // non-activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The file as other apps may read it (the app's file provider, res/xml/file_paths.xml). */
    static Uri uriOf(Context context, File file) {
        // The authority must match the provider declared for the app. A file outside the
        // provider's configured paths makes getUriForFile throw IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
