/*
 * An RxJava Consumer bound to one SignRedEnvelopeActivity; each click object it accepts is
 * forwarded unchanged to onSignTap, which handles it.
 */
package app.net;

import com.valdelor.lite.view.redPacket.SignRedEnvelopeActivity;

import io.reactivex.functions.Consumer;

/** The sign button of the sign-in red packet screen: opens the sign-in packet. */
public class SignTapListener implements Consumer<Object> {
    private final SignRedEnvelopeActivity activity;

    public SignTapListener(SignRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onSignTap(o);
    }
}
