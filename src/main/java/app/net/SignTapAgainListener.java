/*
 * An RxJava Consumer holding one SignRedEnvelopeActivity; each click value goes unchanged to
 * onSignTapAgain, shared with SignStateListener, so either control acts the same way.
 */
package app.net;

import com.valdelor.lite.view.redPacket.SignRedEnvelopeActivity;

import io.reactivex.functions.Consumer;

/** The reminder text of the sign-in red packet screen: switches the daily reminder. */
public class SignTapAgainListener implements Consumer<Object> {
    private final SignRedEnvelopeActivity activity;

    public SignTapAgainListener(SignRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onSignTapAgain(o);
    }
}
