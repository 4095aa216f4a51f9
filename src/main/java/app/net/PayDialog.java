/*
 * Shows the top-up confirmation and takes the SMS code. The setters store the title, amount, phone
 * and listeners, and onCreate copies them into the views once, so they must be set before the
 * dialog is first shown. Code input goes to the PasswordInputListener, and the resend button goes
 * to the confirm listener.
 */
package app.net;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.al.open.SplitEditTextView;
import com.valdelor.lite.R;

/**
 * Confirms a bank-card top-up: shows the amount and the card's masked phone, takes the SMS code
 * sent to it (handed to the input listener once complete), and can ask for the code again.
 */
public class PayDialog extends AppCompatDialog {
    /**
     * Default to "", so any text not set shows blank.
     */
    private String title = "";
    private String amount = "";
    private String mobile = "";
    private PasswordInputListener inputListener;
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public PayDialog(@NonNull Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnPasswordInputListener(PasswordInputListener listener) {
        this.inputListener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below.
        setContentView(R.layout.dialog_pay);
        ((TextView) findViewById(R.id.pay_title)).setText(title);
        ((TextView) findViewById(R.id.pay_amount)).setText(amount);
        ((TextView) findViewById(R.id.pay_mobile)).setText(mobile);
        ((SplitEditTextView) findViewById(R.id.pay_code)).setOnInputListener(inputListener);
        // The resend button calls the confirm listener, which asks for a new code.
        findViewById(R.id.pay_resend).setOnClickListener(v -> confirmListener.onConfirm());
    }
}
