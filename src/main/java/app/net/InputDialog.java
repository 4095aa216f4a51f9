/*
 * Builds the dialog from R.layout.dialog_input in the constructor. The confirm click dismisses,
 * then passes the current text to the listener set by setOnConfirmListener; cancel only dismisses.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.valdelor.lite.R;

/**
 * A one-line input dialog: a title, the text prefilled and limited to maxLength characters,
 * cancel and confirm (which hands the text on and leaves closing to the listener's caller).
 */
public class InputDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    private OnConfirmListener listener;

    public InputDialog(Context context, String title, String text, int maxLength) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tv_input_title)).setText(title);
        EditText input = findViewById(R.id.et_input);
        // The length filter also applies to setText, so prefilled text longer than maxLength is
        // cut to maxLength.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        input.setText(text);
        findViewById(R.id.btn_input_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_input_confirm).setOnClickListener(v -> {
            dismiss();
            // Without a listener, confirm just closes the dialog and the text is lost.
            if (listener != null) {
                listener.onConfirm(input.getText().toString());
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
