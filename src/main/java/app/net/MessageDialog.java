/*
 * A one-button dialog. After it is dismissed, the owner reads the public allowClose flag to learn
 * whether the user confirmed.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdelor.module_base.R;

/**
 * A message with one button. allowClose is set only when the button closed it; closed any other
 * way (back key, outside) the owner takes it as given up.
 */
public class MessageDialog extends Dialog {

    public boolean allowClose = false;
    private final TextView messageView;
    private final TextView confirmView;

    public MessageDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_message);
        messageView = findViewById(R.id.message_dialog_text);
        confirmView = findViewById(R.id.message_dialog_confirm);
        setMessage(message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void show() {
        // Reset on every show, so a confirm from an earlier showing does not count for this one.
        allowClose = false;
        super.show();
    }

    /** The button closes the dialog, then runs listener. */
    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(v -> {
            // Set before dismiss, so a dismiss listener already sees true. listener runs after the
            // dialog is gone and must not be null, or the click throws.
            allowClose = true;
            dismiss();
            listener.onClick(v);
        });
    }
}
