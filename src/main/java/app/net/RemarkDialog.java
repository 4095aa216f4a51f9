/*
 * Setters store the title and starting text, and initView copies them into the views once. Both
 * buttons close the dialog before calling the listener; save passes the field's text with outer
 * spaces trimmed.
 */
package app.net;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.DilaogPaymentRemarksBinding;

/** Asks for a payment's remark: the title names it, save hands the text on, cancel closes. */
public class RemarkDialog extends BaseBindingDialog<DilaogPaymentRemarksBinding> {
    /**
     * Both default to empty, so an unset title or content shows a blank field rather than null
     * text.
     */
    private String title = "";
    private String content = "";
    private RemarkListener listener;

    public interface RemarkListener {
        void close();

        void onSubmit(String content);
    }

    public RemarkDialog(@NonNull Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Must be set before a button is pressed, because the click handlers call it without a null
     * check.
     */
    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dilaog_payment_remarks;
    }

    @Override
    public void initView() {
        // a wrapped window is measured at the platform's preferred dialog width, too narrow for the field and buttons
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText input = findViewById(R.id.remark_input);
        ((TextView) findViewById(R.id.remark_title)).setText(title);
        input.setText(content);
        findViewById(R.id.remark_cancel).setOnClickListener(v -> {
            dismiss();
            listener.close();
        });
        findViewById(R.id.remark_save).setOnClickListener(v -> {
            dismiss();
            // Trimmed before it is passed on: "  rent  " becomes "rent", and an all-space entry
            // comes back as an empty string.
            listener.onSubmit(input.getText().toString().trim());
        });
    }
}
