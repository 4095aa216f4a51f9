/*
 * The open-wallet screen's single callback, sent once the wallet is opened.
 */
package app.net;

/**
 * View of the open-wallet screen: OpenWalletPresenter moves on to the wallet once it is opened.
 */
public interface OpenWalletView extends BaseView {
    void navigateToWallet();
}
