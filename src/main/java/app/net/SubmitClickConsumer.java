/*
 * An RxJava Consumer meant to be subscribed to a click stream. Each event it receives goes to
 * onSubmitClick of the fragment it was built with.
 */
package app.net;

import com.valdelor.lite.view.redPacket.fragment.OrdinaryRedEnvelopeFragment;

import io.reactivex.functions.Consumer;

/** The fixed-amount red packet's send button: hands the click to the form. */
public class SubmitClickConsumer implements Consumer<Object> {
    private final OrdinaryRedEnvelopeFragment fragment;

    public SubmitClickConsumer(OrdinaryRedEnvelopeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The event object is passed on unchanged.
        fragment.onSubmitClick(o);
    }
}
