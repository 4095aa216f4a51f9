package app.net;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Opens a saved file in the app the system picks for it (a saved QR picture in the gallery).
 */
public class FileOpener {

    public static void open(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileShareHelper.uriOf(context, new File(path)), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
