package app.net;

/** The my-QR-code screen (MyQrCodeActivity). */
public interface MyQrCodeView extends BaseView {
}
