/*
 * An Rx consumer that ignores the emitted value and calls openWallet(false) on the Me fragment it
 * holds.
 */
package app.net;

import com.valdelor.lite.view.personal_info.MeFragment;

import io.reactivex.functions.Consumer;

/** The Me tab's micro-wallet row: opens the wallet (or sets the pay password first). */
public class WalletCardClickListener implements Consumer<Object> {
    private final MeFragment fragment;

    public WalletCardClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        fragment.openWallet(false);
    }
}
