/*
 * RxJava Consumer bound to one payment success activity: each item a subscribed click stream emits
 * goes unchanged to its closePage3.
 */
package app.net;

import com.valdelor.lite.view.personal_info.PaymentSuccessActivity;

import io.reactivex.functions.Consumer;

/** The success page's title-bar 完成 (the bar's right subtitle): closes the page, back to where the payment started. */
public class HomeClickListener implements Consumer<Object> {
    private final PaymentSuccessActivity activity;

    public HomeClickListener(PaymentSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.closePage3(o);
    }
}
