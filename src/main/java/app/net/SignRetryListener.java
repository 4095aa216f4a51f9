/*
 * An RxJava Consumer bound to one SignRedEnvelopeActivity; every click value it receives is passed
 * unchanged to onRetryClicked, which decides what follows.
 */
package app.net;

import com.valdelor.lite.view.redPacket.SignRedEnvelopeActivity;

import io.reactivex.functions.Consumer;

/** A second click source for the sign-in packet (the sign button): opens the sign-in packet. */
public class SignRetryListener implements Consumer<Object> {
    private final SignRedEnvelopeActivity activity;

    public SignRetryListener(SignRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onRetryClicked(o);
    }
}
