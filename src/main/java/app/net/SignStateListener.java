/*
 * An RxJava Consumer kept on one SignRedEnvelopeActivity; each click goes unchanged to
 * onSignTapAgain, the same handler SignTapAgainListener calls, so both sources act alike.
 */
package app.net;

import com.valdelor.lite.view.redPacket.SignRedEnvelopeActivity;

import io.reactivex.functions.Consumer;

/** The reminder switch of the sign-in red packet screen: switches the daily reminder. */
public class SignStateListener implements Consumer<Object> {
    private final SignRedEnvelopeActivity activity;

    public SignStateListener(SignRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onSignTapAgain(o);
    }
}
