/*
 * Two variants of the shared confirm dialog. One takes caller-chosen button text colours and
 * reports to a ConfirmListener. The other shows only a message and a confirm button beside a
 * cancel that just dismisses, and hands back a caller key on confirm. Each constructor calls
 * ConfirmDialog.bindViews first.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valdelor.lite.R;

/**
 * 确认弹窗：标题、内容，取消与确定两个按钮，按钮文字颜色可设
 */
public class ConfirmDialog2 extends Dialog {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /** Confirmation of a dialog made with a key: the key is handed back. */
    public interface OnConfirmListener {
        void onConfirm(String key);
    }

    /**
     * Used only by the first constructor's buttons; the second constructor reports through
     * onConfirmListener instead.
     */
    private ConfirmListener listener;
    private OnConfirmListener onConfirmListener;

    public ConfirmDialog2(@NonNull Context context, CharSequence title, CharSequence message, CharSequence cancelText,
                          CharSequence confirmText, int cancelColor, int confirmColor) {
        super(context);
        // Binding must come first, since the colour lines after it look up buttons in the layout
        // set here. cancelColor and confirmColor are colour resource ids resolved through
        // ContextCompat.
        ConfirmDialog.bindViews(this, title, message, confirmText, cancelText,
                v -> { if (listener != null) listener.onConfirm(); },
                v -> { if (listener != null) listener.onCancel(); });
        ((TextView) findViewById(R.id.btn_dialog_cancel)).setTextColor(ContextCompat.getColor(context, cancelColor));
        ((TextView) findViewById(R.id.btn_dialog_confirm)).setTextColor(ContextCompat.getColor(context, confirmColor));
    }

    /** Asks to confirm one action: the message, the confirm button's text, and the key confirming hands back. */
    public ConfirmDialog2(@NonNull Context context, CharSequence message, CharSequence confirmText, String key) {
        super(context);
        // The empty title hides the title view. The key is captured here and returned unchanged on
        // each confirm, and confirm does not dismiss the dialog.
        ConfirmDialog.bindViews(this, "", message, confirmText, context.getString(R.string.cancel),
                v -> { if (onConfirmListener != null) onConfirmListener.onConfirm(key); },
                v -> dismiss());
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
