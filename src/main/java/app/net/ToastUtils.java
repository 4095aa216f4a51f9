/*
 * Every toast is posted to the main thread through ThreadUtils and made on the application context
 * from Utils.getApp, so no activity is needed.
 */
package app.net;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/** Toasts over the application context, shown on the main thread from any thread (as blankj's ToastUtils does). */
public class ToastUtils {

    public static void showToast(CharSequence text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showLong(CharSequence text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show());
    }

    public static void showToast(int resId) {
        // The resource id is turned into text through StringResourceEncryptor before it is shown.
        showToast(StringResourceEncryptor.getString(Utils.getApp(), resId));
    }
}
