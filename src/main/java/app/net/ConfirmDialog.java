/*
 * A two-button confirm dialog whose texts come from a ConfirmDialogBuilder, plus the bindViews
 * step that ConfirmDialog2 and ConfirmDialog4 also use to fill the same layout. The constructor
 * binds the views at once. Both buttons report to a listener that is read at click time, so
 * setOnDialogListener may be called after construction. Neither button dismisses the dialog here;
 * that is left to the listener.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;

/**
 * 确认弹窗：标题、内容，取消与确定两个按钮
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 弹窗显示的文字；取消文字为空时不显示取消按钮
     */
    public static class ConfirmDialogBuilder {
        public final CharSequence title;
        public final CharSequence message;
        public final CharSequence confirmText;
        public final CharSequence cancelText;

        public ConfirmDialogBuilder(CharSequence title, CharSequence message, CharSequence confirmText, CharSequence cancelText) {
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
            this.cancelText = cancelText;
        }
    }

    /**
     * Null until set; clicks before that do nothing.
     */
    private ConfirmDialogListener listener;

    public ConfirmDialog(@NonNull Context context, ConfirmDialogBuilder builder) {
        super(context);
        // The lambdas read the field on each click instead of capturing a listener, which is why a
        // later setter still takes effect.
        bindViews(this, builder.title, builder.message, builder.confirmText, builder.cancelText,
                v -> { if (listener != null) listener.onConfirm(); },
                v -> { if (listener != null) listener.onCancel(); });
    }

    public void setOnDialogListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the confirm layout in the dialog with the given texts; an empty title or cancel text hides that view.
     */
    static void bindViews(Dialog dialog, CharSequence title, CharSequence content, CharSequence confirmText,
                          CharSequence cancelText, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        // Must run before setContentView, because Android throws when a window feature is
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        TextView titleView = dialog.findViewById(R.id.tv_dialog_title);
        titleView.setText(title);
        // Only the title and cancel views can be hidden; the content and the confirm button always
        // show.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_dialog_content)).setText(content);
        TextView confirm = dialog.findViewById(R.id.btn_dialog_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(onConfirm);
        TextView cancel = dialog.findViewById(R.id.btn_dialog_cancel);
        cancel.setText(cancelText);
        cancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        // The listener is attached even when the cancel button is hidden.
        cancel.setOnClickListener(onCancel);
    }
}
