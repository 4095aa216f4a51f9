/*
 * A dialog with a text field and cancel and confirm buttons. Its layout comes from getLayoutId
 * through the base binding dialog, and initView wires the buttons. Confirm hands the trimmed text
 * to the callback registered with setCallback.
 */
package app.net;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.DialogGroupInvitationBinding;

/**
 * Asks for the message sent with a join request or an invitation into a group that an owner or
 * admin must approve.
 */
public class VerifyDialog extends BaseBindingDialog<DialogGroupInvitationBinding> {

    public interface VerifyCallback {
        void onConfirm(String message);
    }

    /**
     * Null until setCallback is called. In that case confirm only closes the dialog.
     */
    private VerifyCallback callback;

    public VerifyDialog(Context context) {
        super(context);
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_group_invitation;
    }

    @Override
    public void initView() {
        // a wrapped window is measured at the platform's preferred dialog width, too narrow for the reason and buttons
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText edit = binding.getRoot().findViewById(R.id.verify_edit);
        // Cancel only closes the dialog, and the callback is never told.
        binding.getRoot().findViewById(R.id.verify_cancel).setOnClickListener(v -> dismiss());
        binding.getRoot().findViewById(R.id.verify_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs. The text is still readable because
            // the EditText reference was captured above.
            dismiss();
            if (callback != null) {
                // The text is trimmed, so input made only of spaces arrives as an empty string.
                callback.onConfirm(edit.getText().toString().trim());
            }
        });
    }
}
