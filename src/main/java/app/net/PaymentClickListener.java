/*
 * An RxJava Consumer that adapts a subscriber, such as a click stream's, to PaymentActivity: each
 * item it receives is passed to closePage2.
 */
package app.net;

import com.valdelor.lite.view.personal_info.PaymentActivity;

import io.reactivex.functions.Consumer;

/** The payment screen's title-bar button: leaves the payment. */
public class PaymentClickListener implements Consumer<Object> {
    private final PaymentActivity activity;

    public PaymentClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The item is handed on unchanged, so closePage2 sees exactly what the stream emitted.
        activity.closePage2(o);
    }
}
