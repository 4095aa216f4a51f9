/*
 * The message is fixed from the weChat flag when the builder is made. Each call to show builds and
 * shows a new dialog from that builder.
 */
package app.net;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.example.login.R;

/** Asks before a WeChat or QQ account is bound to the user's account. */
public class ThirdPartyBindDialog {
    private final AlertDialog.Builder builder;
    private OnConfirmListener onConfirmListener;

    public ThirdPartyBindDialog(Context context, boolean weChat) {
        builder = new AlertDialog.Builder(context)
                .setMessage(weChat ? R.string.login_bind_wechat_ask : R.string.login_bind_qq_ask)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    // The listener is read on the click, so it can be set after construction or
                    // even after show. With none set, confirming only closes the dialog.
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    public void show() {
        builder.show();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
