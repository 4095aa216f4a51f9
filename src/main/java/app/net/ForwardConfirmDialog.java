/*
 * Builds the forward confirmation from its layout. It shows the picked chat names joined by an
 * enumeration comma, the preview text and an input line. Cancel only dismisses; send passes the
 * trimmed input and this dialog to the listener.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.valdelor.lite.R;

/**
 * The forward confirmation: who the messages go to, a preview of them and a line to add; its
 * send button hands the line and the dialog to ForwardDialogHelper's listener.
 */
public class ForwardConfirmDialog extends Dialog {

    public ForwardConfirmDialog(Context context, String[] names, CharSequence preview, ForwardDialogHelper.OnSendListener listener) {
        super(context);
        setContentView(R.layout.dialog_forward);
        ((TextView) findViewById(R.id.forward_names)).setText(TextUtils.join("、", names));
        ((TextView) findViewById(R.id.forward_content)).setText(preview);
        EditText input = findViewById(R.id.forward_input);
        findViewById(R.id.forward_cancel).setOnClickListener(v -> dismiss());
        // Send does not dismiss the dialog; the listener gets the dialog so that it decides when
        // to close it.
        findViewById(R.id.forward_send).setOnClickListener(v -> listener.onSend(input.getText().toString().trim(), this));
    }
}
