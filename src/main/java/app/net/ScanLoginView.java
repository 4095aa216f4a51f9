package app.net;

/** The web-login confirmation screen (ScanLoginActvity). */
public interface ScanLoginView extends BaseView {
}
