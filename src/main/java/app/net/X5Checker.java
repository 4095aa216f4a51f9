/*
 * Keeps the X5 switch in PreferenceStore under one key, off until set, and isX5Available adds
 * QbSdk's report on whether the core is initialised.
 */
package app.net;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 设置里的“X5内核”开关：开启且 X5 内核已加载时，内置浏览器才用 X5 的 WebView
 */
public class X5Checker {
    private static final String KEY = "x5_kernel_enabled";

    public static void setEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean(KEY, enabled);
    }

    public static boolean isEnabled() {
        return PreferenceStore.getInstance().getBoolean(KEY, false);
    }

    public static boolean isX5Available() {
        return isEnabled() && QbSdk.isTbsCoreInited();
    }
}
