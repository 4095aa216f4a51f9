/*
 * An Rx Consumer used as a click handler. Any event is passed unchanged to
 * SignRedRulesActivity.onCloseClicked, and the activity is held for the listener's life.
 */
package app.net;

import com.valdelor.lite.view.redPacket.SignRedRulesActivity;

import io.reactivex.functions.Consumer;

/** The back button of the sign-in rules screen: closes it. */
public class RulesBackClickListener implements Consumer<Object> {
    private final SignRedRulesActivity activity;

    public RulesBackClickListener(SignRedRulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCloseClicked(o);
    }
}
