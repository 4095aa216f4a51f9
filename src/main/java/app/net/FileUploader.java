/*
 * Sends a file's raw bytes by POST to the configured upload URL on a new thread, then hands the
 * outcome to UploadCallback on the main thread. onStart runs on the caller's thread before the
 * request. onProgress, onResult and onFinish follow in that order once the request ends.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the object storage (the config's upload address) and reports the stored
 * file's name. type: 1 avatar, 2 background, 3 group avatar; it names the stored file.
 */
public class FileUploader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void upload(Context context, String uid, String groupId, String token, File file, int type, UploadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        // The stored name joins the group id (or the uid when there is none), the type, the
        // current time and the file's extension, giving for example uid_1_<millis>.jpg.
        String name = (groupId == null ? uid : groupId) + "_" + type + "_" + System.currentTimeMillis() + suffix(file);
        new Thread(() -> {
            boolean success = false;
            String result;
            try {
                Request request = new Request.Builder()
                        .url(ServerConfigManager.getInstance().getUploadUrl() + "?name=" + name + "&uid=" + uid + "&type=" + type)
                        .header("token", token == null ? "" : token)
                        .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // The answer counts as success only when its "code" is 10000. The result is
                    // then data.fileName; otherwise it is the answer's message.
                    success = body.get("code").getAsInt() == 10000;
                    result = success ? body.getAsJsonObject("data").get("fileName").getAsString() : body.get("message").getAsString();
                }
            } catch (Exception e) {
                // Network errors, or an answer missing the expected fields, end here with the
                // exception's message as the result.
                result = e.getMessage();
            }
            // Copied into final locals because the lambda below can only capture effectively final
            // variables.
            boolean ok = success;
            String value = result;
            main.post(() -> {
                // Progress is reported once, as complete, after the request ends; there are no
                // updates in between.
                callback.onProgress(file.length(), file.length());
                callback.onResult(ok, value);
                callback.onFinish();
            });
        }).start();
    }

    private static String suffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Keeps the dot: "a.png" gives ".png", and a name with no dot gives "".
        return dot < 0 ? "" : name.substring(dot);
    }
}
