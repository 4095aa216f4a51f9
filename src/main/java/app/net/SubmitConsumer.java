/*
 * An RxJava Consumer for a click stream. Every event it receives is passed unchanged to
 * onSubmitClick of the LuckRedEnvelopeFragment it holds.
 */
package app.net;

import com.valdelor.lite.view.redPacket.fragment.LuckRedEnvelopeFragment;

import io.reactivex.functions.Consumer;

/** The lucky red packet's send button: hands the click to the form. */
public class SubmitConsumer implements Consumer<Object> {
    private final LuckRedEnvelopeFragment fragment;

    public SubmitConsumer(LuckRedEnvelopeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        fragment.onSubmitClick(o);
    }
}
