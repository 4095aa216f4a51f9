package app.net;

/** View of the generic success page (a bound card, a top-up); its presenter drives nothing on it. */
public interface SuccessCallback extends BaseView {
}
