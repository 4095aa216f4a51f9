/*
 * Every token is first written to the "push" SharedPreferences file, then sent with the user's
 * uid, the channel and the device info through ApiClient when a user with a uid is logged in.
 * reportKeptToken replays the stored pair after login, and unregister empties the file. The result
 * of the request is only logged and is not retried.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

/**
 * Hands the token a push service (JPush, Huawei, Xiaomi, vivo, Meizu) gives this device to the
 * server, so that the server can push to the logged-in user (a token given before the login is
 * kept and sent at the login); forgets it on logout.
 */
public class PushTokenReporter {
    private static final PushTokenReporter INSTANCE = new PushTokenReporter();
    /**
     * The file that holds the last token and its channel under the keys "token" and "channel".
     */
    private static final String PREFS = "push";

    public static PushTokenReporter getInstance() {
        return INSTANCE;
    }

    /** Keeps the token of the push channel (e.g. "huawei") and sends it for the logged-in user. */
    public void reportToken(Context context, String token, String channel) {
        // The token is stored before the login check, so a token that arrives while logged out is
        // not lost, and a later token overwrites an earlier one.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("channel", channel).apply();
        UserInfoBean user = BaseApplication.getInstance().getUserInfoBean();
        // With no user or an empty uid there is nobody to attach the token to, so it waits for
        // reportKeptToken.
        if (user == null || TextUtils.isEmpty(user.getUser_uid())) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", user.getUser_uid());
        map.put("pushToken", token);
        map.put("pushChannel", channel);
        map.put("deviceInfo", getDeviceInfo());
        // The outcome is only logged; a failed report is sent again only when reportToken or
        // reportKeptToken is called anew.
        ApiClient.getInstance().pushJsonMap(map).subscribe(new BaseNetCallback<String>(String.class) {
            @Override
            public void onSuccess(NewBaseData<String> data) {
                AppLogger2.logInfo("push token reported: " + channel);
            }

            @Override
            public void onError(int code, String message) {
                AppLogger2.logError("push token not reported: " + message);
            }
        });
    }

    /** Sends the token kept while nobody was logged in, now that a user is. */
    public void reportKeptToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        // An empty value means no token was ever received or unregister cleared it; a missing
        // channel is sent as an empty string.
        if (!TextUtils.isEmpty(token)) {
            reportToken(context, token, prefs.getString("channel", ""));
        }
    }

    public String getDeviceInfo() {
        return DeviceInfo.getDeviceInfo();
    }

    /** Forgets this device's push token, so nothing is pushed to the logged-out user. */
    public void unregister(Context context) {
        // Clears only the stored token and channel; no request goes to the server.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
