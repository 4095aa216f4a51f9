package app.net;

/** The QR scan screen: ScanPresenter only shows and hides its loading dialog. */
public interface ScanView extends BaseView {
}
