/*
 * Turns a picked Uri into a path on disk. A file Uri gives its own path, any scheme other than
 * file or content gives null, and a content Uri is streamed into the app cache under the
 * provider's display name. Two picks with the same name share one cache file, so the later copy
 * overwrites the earlier one.
 */
package app.net;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The file behind a picked Uri. */
public class FileUtil {

    /**
     * A file Uri's path; a content Uri's document is copied into the cache under its display name
     * and that copy's path is returned. null when it can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        // The last path segment is the fallback name when the provider gives no display name or
        // the query throws.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // new File(name).getName() keeps only the final part of the name, so a name containing
        // slashes still lands directly in the cache directory.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read stops returning a positive count.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
