/*
 * Loads images on a shared pool of three threads and delivers them through a main-thread Handler,
 * using one OkHttpClient for every request. loadImage sets resource ids and Bitmaps at once; for
 * other sources it shows the placeholder and decodes in the pool. decode reads http(s) URLs over
 * the network and anything else as a file path. download streams a URL into a file the same way
 * and reports the outcome on the main thread.
 */
package app.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valdelor.lite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows images in views and fetches image files. A source is an http(s) URL, a local path, a File,
 * a drawable or raw resource id, or a Bitmap; URLs and files are read off the main thread and the
 * result is set on the main thread.
 */
public class ImageLoader {

    /** Told whether the file arrived. */
    public interface DownloadCallback {
        void onResult(boolean success);
    }

    /**
     * At most three loads or downloads run at once; further ones wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void loadImage(Context context, Object source, ImageView view) {
        loadImage(context, source, 0, 0, view);
    }

    /** Shows placeholderId while the image loads and errorId when it cannot be had (0: none). */
    public static void loadImage(Context context, Object source, int placeholderId, int errorId, ImageView view) {
        // Resource ids and Bitmaps are set on the calling thread, so this branch must be called on
        // the main thread.
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
            return;
        }
        if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        // A null source, an empty path or a failed read gives a null bitmap. That shows errorId,
        // or, when errorId is 0, leaves the placeholder.
        EXECUTOR.execute(() -> show(view, decode(source), errorId));
    }

    /**
     * Shows the avatar stored as avatarFileName, and the default head while it loads, when there is
     * none or when it cannot be had. The file name alone finds the avatar; the owner's uid is not
     * needed for that.
     */
    public static void loadUserAvatar(Context context, ImageView view, String avatarFileName, String uid) {
        // The cast to Object lets the ternary mix an Integer drawable id with a URL String; the id
        // takes loadImage's immediate branch.
        Object source = TextUtils.isEmpty(avatarFileName) ? (Object) R.drawable.default_head_icon
                : AvatarManager.getInstance().getAvatarUrl(avatarFileName);
        loadImage(context, source, R.drawable.default_head_icon, R.drawable.default_head_icon, view);
    }

    /** The image at source, read on the calling thread; null when it cannot be had. */
    public static Bitmap loadBitmap(Context context, String source) {
        // For a URL this is a blocking network read on the calling thread.
        return decode(source);
    }

    /** As loadBitmap, with the drawable errorId when the image cannot be had. */
    public static Bitmap loadBitmap(Context context, String source, int errorId) {
        Bitmap bitmap = decode(source);
        // errorId is decoded only when the source gives no bitmap.
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), errorId);
    }

    /** Saves the file at url to file off the main thread, then tells callback on the main thread. */
    public static void download(Context context, String url, File file, DownloadCallback callback) {
        EXECUTOR.execute(() -> {
            boolean success = false;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    // Parent directories are made only after a successful response, so a failed
                    // request creates none.
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // read blocks until at least one byte has arrived, and returns -1 at end
                        // of stream, which ends the copy.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    success = true;
                }
            } catch (IOException | RuntimeException e) {
                // A partly written file is deleted on any failure. An unsuccessful response writes
                // nothing and leaves success false.
                file.delete();
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean result = success;
            MAIN.post(() -> callback.onResult(result));
        });
    }

    private static void show(ImageView view, Bitmap bitmap, int errorId) {
        // The bitmap is already decoded in the pool; only the view update is posted, since views
        // may be changed only on the main thread.
        MAIN.post(() -> {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else if (errorId != 0) {
                view.setImageResource(errorId);
            }
        });
    }

    private static Bitmap decode(Object source) {
        if (source == null) {
            return null;
        }
        // A File gives its path, and any other object its toString, so every source is read as a
        // path or URL string.
        String path = source instanceof File ? ((File) source).getPath() : source.toString();
        if (path.isEmpty()) {
            return null;
        }
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return BitmapFactory.decodeFile(path);
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(path).build()).execute()) {
            // A non-2xx response gives null. The body is decoded before try-with-resources closes
            // the response.
            return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
