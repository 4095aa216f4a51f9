package app.net;

import com.valdelor.module_base.app.BaseApplication;


/**
 * The user's sticker packages, kept per user in the preferences ("<uid>_MyBigEmojiList") as the
 * server sends them.
 */
public class EmojiCache {

    public interface LoadCallback {
        void onLoaded(boolean success);
    }

    /** Fetches the user's packages on the calling thread's scheduler and keeps them. */
    public static void load(LoadCallback callback) {
        String uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        ApiClient.getInstance().getMyEmojiPackages(uid, false).subscribe(response -> {
            boolean ok = response.isSuccessful() && response.body() != null;
            if (ok) {
                PreferenceStore.getInstance().putString(uid + "_MyBigEmojiList", response.body().string());
            }
            callback.onLoaded(ok);
        }, e -> callback.onLoaded(false));
    }
}
