/*
 * Writes each event to logcat and, once init has set the file, appends it to
 * files/log/<appId>.log. uploadLog posts that file to the server. Before init is called, log only
 * reaches logcat. Writes are serialized on the class lock, and each line opens and closes the
 * file, so no writer stays open between calls.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * The app's record of events worth keeping (IM connection, network, failed HTTP calls): each line
 * goes to logcat and to a log file in the app's files folder, kept per app id, which the user can
 * send to the server's file storage.
 */
public class AppLogger {
    private static File logFile;

    /** Told whether the log reached the server. */
    public interface UploadCallback {
        void onResult(boolean success);
    }

    public static void init(Context context, String appId) {
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        logFile = new File(dir, appId + ".log");
    }

    /**
     * Logcat always gets the line at info level, and the level number goes only into the file
     * line. For example, logError writes "<time> 6 tag: msg", because Log.ERROR is 6.
     */
    public static void log(int level, String tag, String msg) {
        Log.i(tag, msg);
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // The lock keeps lines from two threads from mixing in the file. An IOException is
        // reported to logcat and that line is dropped.
        synchronized (AppLogger.class) {
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(time + " " + level + " " + tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.e("AppLogger", "log file", e);
            }
        }
    }

    public static void logError(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    /** A failed HTTP call: the title, the request's URL and status when there is a response, and the body or error. */
    public static void logHttp(int level, String title, Response<?> response, String body) {
        // Without a response only the title and body are logged. With one, for example a 404, the
        // line reads "title <url> 404 body".
        String call = response == null ? "" : response.raw().request().url() + " " + response.code() + " ";
        log(level, "http", title + " " + call + body);
    }

    /** Sends the log file to the server's file storage off the main thread; the callback runs on the main thread. */
    public static void uploadLog(Context context, UploadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = false;
            if (logFile != null && logFile.exists()) {
                // The name carries the current time in milliseconds and the file name, as in
                // "log_<millis>_<appId>.log", so two uploads made at different milliseconds get
                // different names.
                String url = ServerConfigManager.getInstance().getBaseUrl() + "file/upload?name=log_"
                        + System.currentTimeMillis() + "_" + logFile.getName();
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(MediaType.parse("text/plain"), logFile)).build();
                try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
                    success = response.isSuccessful();
                } catch (IOException | RuntimeException e) {
                    Log.e("AppLogger", "upload", e);
                }
            }
            // success is reassigned above, so it is copied to an effectively final local for the
            // lambda. A missing file, an IOException or a RuntimeException all report false.
            boolean result = success;
            main.post(() -> callback.onResult(result));
        }).start();
    }
}
