/*
 * Static helpers with no state of their own: concat and newBuilder join parts in a StringBuilder,
 * mapOf pairs alternating arguments into a HashMap for request parameters, and the user getters
 * read the signed-in user from BaseApplication on each call. setTextFromRes returns the adapter's
 * context so a caller can pass it straight into the next call.
 */
package app.net;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.module_base.app.BaseApplication;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

/**
 * The app's string helpers: text built from parts, request parameter maps, view text, and the
 * application context.
 */
public class StringUtils3 {

    /** All parts, each as String.valueOf gives it, one after another. */
    public static String concat(Object... parts) {
        return newBuilder(parts).toString();
    }

    /** A StringBuilder that already holds the parts, for the caller to append to. */
    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A null part appends "null", so concat("a", null) gives "anull".
            builder.append(part);
        }
        return builder;
    }

    /** A map of key, value pairs given one after another: mapOf("k1", v1, "k2", v2). */
    @SuppressWarnings("unchecked")
    public static <V> HashMap<String, V> mapOf(Object... keysAndValues) {
        HashMap<String, V> map = new HashMap<>();
        // i + 1 < length drops a trailing key with no value: mapOf("a", 1, "b") gives {a=1}; a
        // repeated key keeps the later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // The cast is unchecked, so a value of the wrong type only fails where the caller
            // reads it.
            map.put(String.valueOf(keysAndValues[i]), (V) keysAndValues[i + 1]);
        }
        return map;
    }

    /** What the user typed, without leading and trailing blanks. */
    public static String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Puts the string resource resId (formatted with args) into the holder's view viewId and hands
     * back the adapter's context, so that calls can be nested to fill several views in a row.
     */
    public static Context setTextFromRes(Context context, int resId, Object[] args, BaseViewHolder holder,
                                         int viewId, BaseQuickAdapter<?, ?> adapter) {
        holder.setText(viewId, StringResourceEncryptor.getString(context, resId, args));
        return adapter.getContext();
    }

    /** The signed-in user's uid. */
    public static String getCurrentUserUid() {
        return BaseApplication.getInstance().getUserInfoBean().getUser_uid();
    }

    /** The signed-in user's session token. */
    public static String getToken() {
        return BaseApplication.getInstance().getUserInfoBean().getToken();
    }

    /** The parent id (team) of the signed-in user; "" for none. */
    public static String getParentId() {
        String parentId = BaseApplication.getInstance().getUserInfoBean().getParent_id();
        return parentId == null ? "" : parentId;
    }

    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static String randomToken() {
        // A random version 4 UUID string: 36 characters including hyphens.
        return UUID.randomUUID().toString();
    }

    public static boolean exists(String path) {
        // Only checks that something exists at the path; a directory counts too.
        return new File(path).exists();
    }

    public static void logWarning(String message, Object value, String tag) {
        // Message and value are joined with no separator, e.g. ("count=", 3, tag) logs "count=3"
        // as a warning.
        Log.w(tag, concat(message, value));
    }
}
