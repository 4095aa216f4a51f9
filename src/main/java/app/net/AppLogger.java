package app.net;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

/**
 * The app's record of events worth keeping (IM connection, network, failed HTTP calls): each line
 * goes to logcat and to a log file in the app's files folder, kept per app id.
 */
public class AppLogger {
    private static File logFile;

    public static void init(Context context, String appId) {
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        logFile = new File(dir, appId + ".log");
    }

    public static void log(int level, String tag, String msg) {
        Log.i(tag, msg);
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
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
        String call = response == null ? "" : response.raw().request().url() + " " + response.code() + " ";
        log(level, "http", title + " " + call + body);
    }
}
