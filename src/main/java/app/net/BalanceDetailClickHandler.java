/*
 * An RxJava Consumer that hands each back-button click on a balance record screen to
 * BalanceDetailActivity.onBackClick, passing the event object along.
 */
package app.net;

import com.valdelor.lite.view.personal_info.BalanceDetailActivity;

import io.reactivex.functions.Consumer;

/** The back button of a balance record: closes it. */
public class BalanceDetailClickHandler implements Consumer<Object> {
    private final BalanceDetailActivity activity;

    public BalanceDetailClickHandler(BalanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackClick(o);
    }
}
