package app.net;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Toasts over the application context. */
public class ToastUtils {

    public static void showToast(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int resId) {
        showToast(StringResourceEncryptor.getString(Utils.getApp(), resId));
    }
}
