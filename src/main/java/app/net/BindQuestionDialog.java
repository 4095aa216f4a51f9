/*
 * A confirm dialog filled with the security-question title, message and button texts, each read
 * through StringResourceEncryptor. Both buttons dismiss it, and confirm then opens
 * EncryptedActivity.
 */
package app.net;

import android.content.Context;

import com.example.login.view.EncryptedActivity;
import com.valdelor.lite.R;

/**
 * Asks the user to set the security questions; confirm opens the security-question screen.
 */
public class BindQuestionDialog extends ConfirmDialog {

    public BindQuestionDialog(Context context) {
        // The builder takes the title, the message, the confirm button text and the cancel button
        // text, in that order.
        super(context, new ConfirmDialogBuilder(StringResourceEncryptor.getString(context, R.string.bind_question_title),
                StringResourceEncryptor.getString(context, R.string.bind_question_message),
                StringResourceEncryptor.getString(context, R.string.go_to_set), StringResourceEncryptor.getString(context, R.string.cancel)));
        setOnDialogListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the launch, so it is not left showing over the
                // new screen.
                dismiss();
                EncryptedActivity.launch(context, 0, false, "");
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });
    }
}
