/*
 * An RxJava Consumer kept on one SendRedEnvelopeActivity; any click value it accepts is passed
 * unchanged to onCloseClicked, which carries out the closing.
 */
package app.net;

import com.valdelor.lite.view.redPacket.SendRedEnvelopeActivity;

import io.reactivex.functions.Consumer;

/** The back button of the send-red-packet screen: closes it. */
public class SendBackClickListener implements Consumer<Object> {
    private final SendRedEnvelopeActivity activity;

    public SendBackClickListener(SendRedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCloseClicked(o);
    }
}
