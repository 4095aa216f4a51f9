package app.net;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where the server's file storage serves a stored file (image, video, voice, cover, sticker),
 * where a fetched copy is cached on the device, and fetching it.
 */
public class FileUrlHelper {
    private static final FileUrlHelper INSTANCE = new FileUrlHelper();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static FileUrlHelper getInstance() {
        return INSTANCE;
    }

    /** The URL of a stored file; a full URL is kept as it is, no name gives "". */
    public String getFileUrl(String fileName) {
        if (TextUtils.isEmpty(fileName) || fileName.contains("://")) {
            return fileName == null ? "" : fileName;
        }
        return ServerConfigManager.getInstance().getBaseUrl() + "file/" + Uri.encode(fileName, "/");
    }

    /** Where the fetched copy of a stored file is cached. */
    public String getFilePath(String fileName) {
        return new File(Utils.getApp().getCacheDir(), fileName).getPath();
    }

    public static boolean copy(String path, File dest) {
        return FileUtils.copy(new File(path), dest);
    }

    /** Saves the file at url to file on the calling thread; true when it arrived whole. */
    public static boolean downloadFile(String url, File file) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return false;
        }
    }
}
