/*
 * Saves WebPageInfoBean objects as Gson JSON in PreferenceStore under keys built from the uid. The
 * cached page and the fallback use two separate keys, and reading either one gives null when
 * nothing was saved.
 */
package app.net;

import com.google.gson.Gson;
import com.valdelor.module_base.model.bean.WebPageInfoBean;

/**
 * The web tab's pages kept per user: the one opened with its password, and the server's default
 * one as a fallback for the next start.
 */
public class WebPageCacheHelper {

    public static void save(String uid, WebPageInfoBean page) {
        // For example, uid 42 is stored under web_page_42, and its fallback under
        // web_page_default_42, so the two never overwrite each other.
        PreferenceStore.getInstance().putString("web_page_" + uid, new Gson().toJson(page));
    }

    public static WebPageInfoBean getCached(String uid) {
        return read("web_page_" + uid);
    }

    public static void saveFallback(String uid, WebPageInfoBean page) {
        PreferenceStore.getInstance().putString("web_page_default_" + uid, new Gson().toJson(page));
    }

    public static WebPageInfoBean getFallback(String uid) {
        return read("web_page_default_" + uid);
    }

    private static WebPageInfoBean read(String key) {
        String json = PreferenceStore.getInstance().getString(key, "");
        // A key that was never written returns the "" default passed here, which yields null
        // instead of a parse attempt.
        return json.isEmpty() ? null : new Gson().fromJson(json, WebPageInfoBean.class);
    }
}
