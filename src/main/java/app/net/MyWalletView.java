/*
 * Shows the wallet's balance text and its protected flag.
 */
package app.net;

/** View of the wallet screen: MyWalletPresenter shows the balance on it. */
public interface MyWalletView extends BaseView {
    void showBalance(String balance);

    void setProtectedFlag(boolean protectedFlag);
}
