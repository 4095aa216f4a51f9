/*
 * Copies an existing image file into a chosen or default folder. It reports the copy's path or a
 * failure through FileSaveCallback, synchronously on the calling thread. Each getInstance call
 * builds a new saver bound to the given activity, which supplies the default folder.
 */
package app.net;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a picture (e.g. a QR code) into the pictures folder so that it shows in the gallery.
 */
public class FileSaver {

    public interface FileSaveCallback {
        /** The saved copy's path. */
        void onSuccess(String savedPath);

        /** No picture to save, or it could not be written. */
        void onError();
    }

    private final Activity activity;

    private FileSaver(Activity activity) {
        this.activity = activity;
    }

    public static FileSaver getInstance(Activity activity) {
        return new FileSaver(activity);
    }

    /**
     * Copies the picture at path into dir (the pictures folder when dir is not a folder) under
     * name (the picture's own name when empty); type 1 is a picture.
     */
    public void save(String dir, String name, String path, int type, FileSaveCallback callback) {
        // An empty path, or one that names no existing file, fails before anything is created.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            callback.onError();
            return;
        }
        File folder = dir != null && new File(dir).isDirectory() ? new File(dir)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The name "qr" gives "qr.jpg". An empty name, or one containing "/", keeps the source
        // file's own name.
        File target = new File(folder, TextUtils.isEmpty(name) || name.contains("/") ? new File(path).getName() : name + ".jpg");
        boolean sameFile;
        try {
            // Canonical paths are compared so that two spellings of the same file count as one.
            sameFile = target.getCanonicalPath().equals(new File(path).getCanonicalPath());
        } catch (Exception e) {
            callback.onError();
            return;
        }
        // Opening the output stream would truncate a file copied onto itself, so that case is
        // reported as already saved.
        if (sameFile) {
            callback.onSuccess(target.getAbsolutePath());
            return;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Reads in 8 KiB blocks until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            callback.onError();
            return;
        }
        callback.onSuccess(target.getAbsolutePath());
    }
}
