/*
 * A single process-wide instance stores the login options as Gson JSON under one preference key
 * and holds two hooks the app sets. The hooks are only kept here: each setter replaces any earlier
 * value, and nothing in this class calls them.
 */
package app.net;

import android.content.Context;

import com.example.login.bean.LoginConfig;
import com.google.gson.Gson;

/**
 * The login options the server config allows (kept in the preferences), and the app's hooks
 * that the login module hands control back through.
 */
public class ConfigManager {
    /** Key prefix, before the phone number, of the time an SMS code was last sent. */
    public static final String SEND_CODE_PREFIX = "send_code_";
    private static final String KEY = "login_config";
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Null until setCallbacks runs; the same holds for comeInCallback and its setter.
     */
    private ImAppCallbacks callbacks;
    private ComeInCallback comeInCallback;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Opens the main screen after a login, for a private (true) or a group chat. */
    public interface ComeInCallback {
        void onComeIn(Context context, boolean isPrivateChat);

        void onComeInAlt(Context context, boolean isPrivateChat);
    }

    public void setCallbacks(ImAppCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setComeInCallback(ComeInCallback comeInCallback) {
        this.comeInCallback = comeInCallback;
    }

    /** The saved login options; null before the first config. */
    public LoginConfig getLoginConfig() {
        // The empty string, the default when the key is absent, is what signals that nothing was
        // saved.
        String json = PreferenceStore.getInstance().getString(KEY, "");
        return json.isEmpty() ? null : new Gson().fromJson(json, LoginConfig.class);
    }

    public void saveLoginConfig(LoginConfig loginConfig) {
        // Each save replaces the whole stored JSON. getLoginConfig parses it again on every call,
        // so callers get a new object each time.
        PreferenceStore.getInstance().putString(KEY, new Gson().toJson(loginConfig));
    }
}
