/*
 * An RxJava Consumer that passes each item it receives, with the item itself, to
 * MyWalletActivity.finishPage.
 */
package app.net;

import com.valdelor.lite.view.personal_info.MyWalletActivity;

import io.reactivex.functions.Consumer;

/** The back button of the wallet screen: closes it. */
public class RechargeClickListener implements Consumer<Object> {
    private final MyWalletActivity activity;

    public RechargeClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.finishPage(o);
    }
}
