/*
 * RxJava Consumer bound to one red packet activity: each item a subscribed click stream emits goes
 * unchanged to its onCloseClicked, and the listener holds a strong reference to that activity.
 */
package app.net;

import com.valdelor.lite.view.redPacket.SendGroupRedEnvelopeNewActivity;

import io.reactivex.functions.Consumer;

/** The group red packet screen's back button: hands the click to the screen, which closes. */
public class GroupBackClickListener implements Consumer<Object> {
    private final SendGroupRedEnvelopeNewActivity activity;

    public GroupBackClickListener(SendGroupRedEnvelopeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCloseClicked(o);
    }
}
