package app.net;

/**
 * View of the open-wallet agreement screen.
 */
public interface OpenWalletProtocolHintView extends BaseView {
}
