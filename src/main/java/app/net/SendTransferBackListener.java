/*
 * An RxJava Consumer holding one SendTransferActivity; each click object it accepts is handed
 * unchanged to onBackClick, where the closing happens.
 */
package app.net;

import com.valdelor.lite.view.transfer.SendTransferActivity;

import io.reactivex.functions.Consumer;

/** The back button of the send-transfer screen: closes it. */
public class SendTransferBackListener implements Consumer<Object> {
    private final SendTransferActivity activity;

    public SendTransferBackListener(SendTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackClick(o);
    }
}
