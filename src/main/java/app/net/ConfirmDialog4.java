/*
 * A prompt dialog built from DialogParams over the shared confirm layout; its listener receives
 * the clicked button's view. An empty cancel text leaves one button. The listener is read at click
 * time, and neither button dismisses the dialog itself.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 提示弹窗：标题、内容（可带样式），按钮点击把按钮视图交给监听器
 */
public class ConfirmDialog4 extends Dialog {

    public interface DialogButtonListener {
        void onCancel(View view);

        void onConfirm(View view);
    }

    /**
     * 弹窗显示的文字；取消文字为空时只有一个按钮
     */
    public static class DialogParams {
        public final CharSequence title;
        public final CharSequence content;
        public final CharSequence confirmText;
        public final CharSequence cancelText;

        public DialogParams(CharSequence title, CharSequence content, CharSequence confirmText, CharSequence cancelText) {
            this.title = title;
            this.content = content;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
        }
    }

    /**
     * Null until set; clicks before that are ignored.
     */
    private DialogButtonListener listener;

    public ConfirmDialog4(@NonNull Context context, DialogParams params) {
        super(context);
        // v is the button view that bindViews attached the click to, passed on as is.
        ConfirmDialog.bindViews(this, params.title, params.content, params.confirmText, params.cancelText,
                v -> { if (listener != null) listener.onConfirm(v); },
                v -> { if (listener != null) listener.onCancel(v); });
    }

    public void setOnButtonClickListener(DialogButtonListener listener) {
        this.listener = listener;
    }
}
