/*
 * Builds a view intent for a file. It takes the MIME type from part of the file name, points at a
 * FileShareHelper URI and grants read permission.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/** Intents that hand a file to the phone's other apps. */
public class IntentHelper {

    /**
     * Views the file in an app that shows its type, or null when its type is unknown or no app
     * shows it. isInternal: a path of its own, typed by its extension ("a.pdf"); else a cached
     * download, typed after its last '_' ("id_pdf").
     */
    public static Intent createOpenIntent(Context context, String path, boolean isInternal) {
        String name = new File(path).getName();
        // With no separator, lastIndexOf gives -1, and -1 + 1 = 0 takes the whole lower-cased name
        // as the type.
        String type = name.substring(name.lastIndexOf(isInternal ? '.' : '_') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        if (mime == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileShareHelper.uriOf(context, new File(path)), mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity gives null when no installed app handles the type, so the caller gets
        // null rather than an intent that cannot start.
        return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
    }
}
