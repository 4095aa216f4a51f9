/*
 * Singleton that holds the QQ app id for third-party login and checks by package name whether
 * WeChat, QQ and Alipay are installed. Both login paths build a token from an app prefix, a dash
 * and the device's Android ID. The WeChat token is posted on the default EventBus as an
 * EventThreeLoginBus. The QQ token goes straight to the callback's onSuccess. Nothing here ever
 * calls onFail.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.example.login.bean.EventThreeLoginBus;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat and QQ accounts used to log in and to bind. Stand-in for the WeChat and QQ open SDKs:
 * their apps are looked up on the device as the SDKs would, and an authorisation asked for is
 * granted on the spot with a token of this device, as the apps would answer after the user
 * agreed (WeChat through EventThreeLoginBus, QQ through the callback).
 */
public class AccountManager {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private static AccountManager instance;
    private String qqAppId = "";

    /**
     * The method is synchronized, so two threads that reach it first at the same moment still
     * share one instance.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * fileProviderAuthority is not stored. A null app id becomes empty, so the QQ token prefix is
     * then just "qq".
     */
    public void init(String qqAppId, String fileProviderAuthority) {
        this.qqAppId = qqAppId == null ? "" : qqAppId;
    }

    /**
     * After this, qqLogin tokens start with "qq-" until init runs again.
     */
    public void clearAccount() {
        qqAppId = "";
    }

    /**
     * context is not read; AppUtils checks for the package by name.
     */
    public static boolean isWeChatInstalled(Context context) {
        return AppUtils.isAppInstalled(WECHAT_PACKAGE);
    }

    public static boolean isAlipayInstalled(Context context) {
        return AppUtils.isAppInstalled(ALIPAY_PACKAGE);
    }

    public static boolean isQqInstalled(Context context) {
        return AppUtils.isAppInstalled(QQ_PACKAGE);
    }

    public void wxLogin() {
        EventThreeLoginBus bus = new EventThreeLoginBus();
        // The token is "wx-" followed by the Android ID. It reaches only subscribers registered on
        // the default EventBus when the post happens.
        bus.setAccessToken(authorise("wx"));
        EventBus.getDefault().post(bus);
    }

    public void qqLogin(Activity activity, ThirdPartyLoginCallback callback) {
        // The token is "qq", the app id, a dash and the Android ID. The callback runs
        // synchronously on the caller's thread, and activity is not used.
        callback.onSuccess(authorise("qq" + qqAppId));
    }

    /**
     * Left empty, because neither login waits for an activity result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String authorise(String app) {
        return app + "-" + com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }

    public interface ThirdPartyLoginCallback {
        void onSuccess(String token);

        void onFail();
    }
}
