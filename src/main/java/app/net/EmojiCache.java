/*
 * Keeps the chat's emoji data per signed-in user in PreferenceStore, under keys that start with
 * the user's uid: the sticker-package list fetched through ApiClient, each package's stickers, the
 * liked stickers and the recently clicked built-in emojis. load and loadEmojiPackages store the
 * server's answer as it came. saveEmojiPackages writes the same shape, and getBigEmojiPackages
 * parses either one back. The liked list is copied into the static cache map each time it is
 * loaded or saved. The recent list lives in a static list that load() fills and recordClick()
 * reorders and writes back.
 */
package app.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valdelor.lite.R;
import com.google.gson.reflect.TypeToken;
import com.valdelor.lite.model.bean.BigEmojiBean;
import com.valdelor.lite.model.bean.BigEmojiPackageBean;
import com.valdelor.lite.model.bean.EmojiBean;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.lite.model.bean.EmojiNavBean;
import com.valdelor.lite.model.bean.EmojiPackageOrNav;
import com.valdelor.module_base.app.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


/**
 * The user's sticker packages, kept per user in the preferences ("<uid>_MyBigEmojiList") as the
 * server sends them.
 */
public class EmojiCache {
    /** The favourite stickers by name, as last loaded or saved. */
    public static final Map<String, MyLikeEmojiBean> cache = new HashMap<>();

    /**
     * Told true only when the HTTP answer succeeded, had a body, and that body was stored; any
     * request error gives false.
     */
    public interface LoadCallback {
        void onLoaded(boolean success);
    }

    /** Fetches the user's packages on the calling thread's scheduler and keeps them. */
    public static void load(LoadCallback callback) {
        String uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        ApiClient.getInstance().getMyEmojiPackages(uid, false).subscribe(response -> {
            // A non-2xx answer or a missing body counts as failure and leaves the previously
            // stored list as it was.
            boolean ok = response.isSuccessful() && response.body() != null;
            if (ok) {
                // string() reads the whole body stream, so the body can only be taken once, here.
                PreferenceStore.getInstance().putString(uid + "_MyBigEmojiList", response.body().string());
            }
            callback.onLoaded(ok);
        }, e -> callback.onLoaded(false));
    }

    /** Fetches and keeps the user's packages, then hands on whether that worked. */
    public static Disposable loadEmojiPackages(Consumer<Boolean> callback) {
        String uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        // Returning the subscription lets the caller dispose it, for example when its screen
        // closes, so the callback no longer fires.
        return ApiClient.getInstance().getMyEmojiPackages(uid, false).subscribe(response -> {
            boolean ok = response.isSuccessful() && response.body() != null;
            if (ok) {
                PreferenceStore.getInstance().putString(uid + "_MyBigEmojiList", response.body().string());
            }
            callback.accept(ok);
        }, e -> callback.accept(false));
    }

    /** The emoji panel's two fixed pages: the built-in emojis and the liked ones. */
    public static List<EmojiPackageOrNav> getEmojiNavList() {
        List<EmojiPackageOrNav> list = new ArrayList<>();
        // The emoji page comes first and the liked page second. A new list is built on every call,
        // so callers may append package entries to it.
        list.add(new EmojiNavBean(EmojiPackageOrNav.TYPE_EMOJI, R.drawable.emoji_0, "表情"));
        list.add(new EmojiNavBean(EmojiPackageOrNav.TYPE_LIKE, R.drawable.emoji_4, "收藏"));
        return list;
    }

    /** Keeps the packages as the server's answer holds them (its "data" list). */
    public static void saveEmojiPackages(List<BigEmojiPackageBean> packages) {
        String uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        // Wrapping the list under "data" gives the stored value the same shape as the server's
        // answer, so getBigEmojiPackages reads both alike.
        PreferenceStore.getInstance().putString(uid + "_MyBigEmojiList",
                GsonHolder.getGson().toJson(java.util.Collections.singletonMap("data", packages)));
    }

    /** The kept packages (the "data" list of the server's answer), none before the first load. */
    public static List<BigEmojiPackageBean> getBigEmojiPackages() {
        List<BigEmojiPackageBean> list = new ArrayList<>();
        String uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        // The key uses the current uid, so each user reads their own list. Nothing stored yet
        // gives "" and an empty result.
        String json = PreferenceStore.getInstance().getString(uid + "_MyBigEmojiList", "");
        if (json.isEmpty()) {
            return list;
        }
        // The stored text must be a JSON object, or getAsJsonObject throws. A missing or non-array
        // "data" yields an empty list.
        JsonElement data = JsonParser.parseString(json).getAsJsonObject().get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray()) {
                BigEmojiPackageBean bean = GsonHolder.getGson().fromJson(element, BigEmojiPackageBean.class);
                // Set here for every package, whatever the stored JSON holds, so the panel treats
                // each one as a sticker page.
                bean.displayType = EmojiPackageOrNav.TYPE_EMOTICONS;
                list.add(bean);
            }
        }
        return list;
    }

    /** The built-in emojis used last, newest first, at most one row of seven. */
    private static final List<EmojiBean> recentEmojis = new ArrayList<>();

    /**
     * Prefixes the uid so each user's recent emojis, stickers and likes live under separate keys.
     * The uid is read at call time, not cached.
     */
    private static String key(String name) {
        return BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_" + name;
    }

    /** Reads the user's recently used emojis (their indexes) from the preferences. */
    public static void load() {
        recentEmojis.clear();
        // Stored as comma-separated indexes, such as "3,0,5,". split drops the trailing empty
        // piece, and an empty store gives one empty piece, which the check below skips.
        for (String index : PreferenceStore.getInstance().getString(key("recentEmojis"), "").split(",")) {
            // Indexes beyond the image table are dropped, so the lookup below never goes out of
            // bounds.
            if (!index.isEmpty() && Integer.parseInt(index) < EmojiInputFilter.emojiResIds.length) {
                int i = Integer.parseInt(index);
                recentEmojis.add(new EmojiBean(EmojiInputFilter.emojiResIds[i], 1, i));
            }
        }
    }

    /**
     * Returns the live list itself, not a copy, so it changes whenever load or recordClick runs.
     */
    public static List<EmojiBean> getEmojis() {
        return recentEmojis;
    }

    /** Moves the clicked emoji to the front of the recently used ones and keeps them. */
    public static void recordClick(EmojiBean emoji) {
        // Walking backwards means remove(i) only shifts items already checked, so every entry with
        // the same index goes.
        for (int i = recentEmojis.size() - 1; i >= 0; i--) {
            if (recentEmojis.get(i).index == emoji.index) {
                recentEmojis.remove(i);
            }
        }
        // Example: with recent [2,5,1], clicking 5 gives [5,2,1].
        recentEmojis.add(0, new EmojiBean(emoji.resId, 1, emoji.index));
        // Caps the list at seven. When seven are held and a new emoji is clicked, the oldest, now
        // eighth, is cut.
        while (recentEmojis.size() > 7) {
            recentEmojis.remove(7);
        }
        // Writes the order back as "5,2,1,"; load() ignores the trailing comma.
        StringBuilder indexes = new StringBuilder();
        for (EmojiBean bean : recentEmojis) {
            indexes.append(bean.index).append(',');
        }
        PreferenceStore.getInstance().putString(key("recentEmojis"), indexes.toString());
    }

    /** The stickers of a package as last received, none before. */
    public static List<MyLikeEmojiBean> loadEmojis(String packageId) {
        // One key per package id and user. A package never saved gives an empty list.
        return read(key("emojis_" + packageId));
    }

    public static void saveEmojis(String packageId, List<? extends BigEmojiBean> emojis) {
        PreferenceStore.getInstance().putString(key("emojis_" + packageId), GsonHolder.getGson().toJson(emojis));
    }

    /** The favourites grid's fixed first cell: the "add" entry. */
    public static List<MyLikeEmojiBean> getLikeList() {
        // A new list on each call, so the caller can add the liked stickers after the add cell.
        List<MyLikeEmojiBean> list = new ArrayList<>();
        list.add(new MyLikeEmojiBean(MyLikeEmojiBean.TYPE_ADD));
        return list;
    }

    /**
     * Reading also rebuilds the name cache, so cache matches what was just loaded.
     */
    public static List<MyLikeEmojiBean> loadLikeEmojis() {
        List<MyLikeEmojiBean> emojis = read(key("likeEmojis"));
        remember(emojis);
        return emojis;
    }

    /**
     * Saving replaces the whole stored list, then rebuilds the name cache from it.
     */
    public static void saveLikeEmojis(List<MyLikeEmojiBean> emojis) {
        PreferenceStore.getInstance().putString(key("likeEmojis"), GsonHolder.getGson().toJson(emojis));
        remember(emojis);
    }

    private static void remember(List<MyLikeEmojiBean> emojis) {
        // Cleared first so names gone from the list leave the map. A repeated name keeps its last
        // entry, and nameless stickers are left out.
        cache.clear();
        for (MyLikeEmojiBean emoji : emojis) {
            if (emoji.getName() != null) {
                cache.put(emoji.getName(), emoji);
            }
        }
    }

    private static List<MyLikeEmojiBean> read(String key) {
        String json = PreferenceStore.getInstance().getString(key, "");
        // Nothing stored yet gives a new, modifiable empty list rather than null.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass carries the List<MyLikeEmojiBean> type that erasure
        // would lose, so Gson builds MyLikeEmojiBean items.
        return GsonHolder.getGson().fromJson(json, new TypeToken<List<MyLikeEmojiBean>>() {
        }.getType());
    }
}
