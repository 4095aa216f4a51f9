package app.net;

import android.os.Handler;
import android.os.Looper;

import com.valdelor.module_base.model.bean.UploadTask;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the files of chat messages (images, voice notes, videos with their cover, files) to the file
 * store (POST file/upload?name=...), one task at a time, keyed by uploadId (message fp + file
 * name). Each task's listener hears the progress on the main thread.
 */
public class UploadManager {
    private static final UploadManager instance = new UploadManager();

    private final Map<String, UploadTask> tasks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static UploadManager getInstance() {
        return instance;
    }

    /**
     * Queues the task (type: 1 image, 2 voice, 3 video, 4 file); false when a task with its id is already
     * running.
     */
    public boolean startUpload(UploadTask task, int type) {
        if (tasks.containsKey(task.uploadId)) {
            return false;
        }
        tasks.put(task.uploadId, task);
        executor.execute(() -> upload(task));
        return true;
    }

    /** The running task with the same id reports to this task's listener from now on. */
    public void updateTask(UploadTask task) {
        UploadTask running = tasks.get(task.uploadId);
        if (running != null) {
            running.mUploadResultListener = task.mUploadResultListener;
        }
    }

    /** Cancels the upload; true when it was running. */
    public boolean removeUpload(String uploadId) {
        UploadTask task = tasks.remove(uploadId);
        if (task != null) {
            report(task, -2, 0);
        }
        return task != null;
    }

    public void release() {
        tasks.clear();
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }

    private void upload(UploadTask task) {
        long total = length(task.file) + length(task.file2);
        try {
            send(task.file, task.fileName);
            if (task.file2 != null) {
                send(task.file2, task.fileName2);
            }
            if (tasks.remove(task.uploadId) != null) {
                report(task, total, total);
            }
        } catch (IOException e) {
            if (tasks.remove(task.uploadId) != null) {
                report(task, -1, total);
            }
        }
    }

    private static long length(File file) {
        return file == null ? 0 : file.length();
    }

    private void send(File file, String name) throws IOException {
        Request request = new Request.Builder()
                .url(HttpUrl.get(ServerConfigManager.getInstance().getBaseUrl() + "file/upload").newBuilder().addQueryParameter("name", name).build())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
    }

    private void report(UploadTask task, float progress, float total) {
        String fp = task.mMsgBean == null ? "" : task.mMsgBean.getFp();
        mainHandler.post(() -> {
            if (task.mUploadResultListener != null) {
                task.mUploadResultListener.onUploadProgress(new UploadProgress(fp, progress, total));
            }
        });
    }
}
