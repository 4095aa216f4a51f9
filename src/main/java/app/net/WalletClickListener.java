/*
 * An Rx consumer that discards the emitted value and calls onWalletClick with null instead of
 * forwarding it.
 */
package app.net;

import com.valdelor.lite.view.personal_info.MeFragment;

import io.reactivex.functions.Consumer;

/** The Me tab's wallet row: opens the wallet (or sets the pay password first). */
public class WalletClickListener implements Consumer<Object> {
    private final MeFragment fragment;

    public WalletClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        fragment.onWalletClick(null);
    }
}
