/*
 * An RxJava Consumer that hands each click of the balance list's back button to
 * BalanceActivity.onBackClicked, with the event object.
 */
package app.net;

import com.valdelor.lite.view.personal_info.BalanceActivity;

import io.reactivex.functions.Consumer;

/** The back button of the balance records list: closes it. */
public class BalanceClickHandler implements Consumer<Object> {
    private final BalanceActivity activity;

    public BalanceClickHandler(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackClicked(o);
    }
}
