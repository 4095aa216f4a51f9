package app.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the files the app keeps from the server (splash image, login video).
 */
public class ProxyServerManager {
    private static final ProxyServerManager INSTANCE = new ProxyServerManager();
    private OkHttpClient client;

    public static ProxyServerManager getInstance() {
        return INSTANCE;
    }

    /** Builds a fresh client, so a changed host or proxy setting is used from here on. */
    public synchronized void start() {
        client = new OkHttpClient();
    }

    /** Releases the client (logging out); the next download builds a fresh one. */
    public synchronized void stop() {
        client = null;
    }

    /** Saves the body of url into file; false when the request fails. */
    public boolean downloadFile(String url, File file) {
        if (client == null) start();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }
}
