/*
 * An RxJava Consumer for the complete button's clicks. Each event goes unchanged to onCloseClick
 * of the TransferDetailActivity it holds.
 */
package app.net;

import com.valdelor.lite.view.transfer.TransferDetailActivity;

import io.reactivex.functions.Consumer;

/** The "complete" button of a sent transfer's receipt: closes it. */
public class TransferDetailClickListener implements Consumer<Object> {
    private final TransferDetailActivity activity;

    public TransferDetailClickListener(TransferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCloseClick(o);
    }
}
