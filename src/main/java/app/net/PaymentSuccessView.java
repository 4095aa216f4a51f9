package app.net;

/** View of the payment's success page; its presenter drives nothing on it. */
public interface PaymentSuccessView extends BaseView {
}
