/*
 * Adapts the success page's close to an RxJava Consumer: every emitted item is passed unchanged to
 * closePage on the activity given at construction.
 */
package app.net;

import com.valdelor.lite.view.personal_info.PaymentSuccessActivity;

import io.reactivex.functions.Consumer;

/** The success page's "complete" button: closes the page. */
public class CompleteClickListener implements Consumer<Object> {
    private final PaymentSuccessActivity activity;

    public CompleteClickListener(PaymentSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.closePage(o);
    }
}
