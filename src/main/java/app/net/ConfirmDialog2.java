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

    private ConfirmListener listener;

    public ConfirmDialog2(@NonNull Context context, CharSequence title, CharSequence message, CharSequence cancelText,
                          CharSequence confirmText, int cancelColor, int confirmColor) {
        super(context);
        ConfirmDialog.bindViews(this, title, message, confirmText, cancelText,
                v -> { if (listener != null) listener.onConfirm(); },
                v -> { if (listener != null) listener.onCancel(); });
        ((TextView) findViewById(R.id.btn_dialog_cancel)).setTextColor(ContextCompat.getColor(context, cancelColor));
        ((TextView) findViewById(R.id.btn_dialog_confirm)).setTextColor(ContextCompat.getColor(context, confirmColor));
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
