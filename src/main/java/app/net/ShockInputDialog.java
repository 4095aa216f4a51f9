/*
 * Builds its view from DialogGroupShockBinding and sets title, hint and button labels in code;
 * cancel only closes, while confirm closes and then passes the trimmed text to the listener
 * registered through setListener.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.DialogGroupShockBinding;

/** The group shake: a line to send with it, confirmed or cancelled. */
public class ShockInputDialog extends Dialog {

    public interface OnShockConfirmListener {
        void onConfirm(String content);
    }

    private OnShockConfirmListener listener;

    public ShockInputDialog(Context context) {
        super(context);
        DialogGroupShockBinding binding = DialogGroupShockBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.titleTv.setText(R.string.group_shock_title);
        binding.contentEt.setHint(R.string.group_shock_hint);
        binding.cancelTv.setText(R.string.cancel);
        binding.determineTv.setText(R.string.ok);
        binding.cancelTv.setOnClickListener(v -> dismiss());
        binding.determineTv.setOnClickListener(v -> {
            dismiss();
            // With no listener set, confirming just closes the dialog and the text is dropped.
            if (listener != null) {
                // Trimmed, so a line of only blanks arrives as ""; no emptiness check is made
                // before the listener is called.
                listener.onConfirm(binding.contentEt.getText().toString().trim());
            }
        });
    }

    public void setListener(OnShockConfirmListener listener) {
        this.listener = listener;
    }
}
