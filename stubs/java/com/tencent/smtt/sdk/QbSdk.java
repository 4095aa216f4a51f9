package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent X5 / TBS's QbSdk (the X5 browser core is native and downloaded at run
 * time). No core is ever loaded: initialisation reports that the X5 view is not available, so
 * pages run on the platform WebView that {@link WebView} extends.
 */
public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    /**
     * The settings are kept here but nothing reads them, whereas the TBS SDK applies them to its
     * core when it initialises.
     */
    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    /** Reports, on the main thread, that the core is set up and that the X5 view is not in use. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** No X5 core is ever loaded here. */
    public static boolean isTbsCoreInited() {
        return false;
    }
}
