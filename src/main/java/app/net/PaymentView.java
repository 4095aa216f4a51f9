/*
 * The methods PaymentPresenter calls on the screen: enabling confirm, showing dialogs and the
 * remark, rewriting the amount field and its cursor, and reporting success.
 */
package app.net;

/** View of the pay-by-code screen: PaymentPresenter checks the typed amount on it and reports the payment. */
public interface PaymentView extends BaseView {
    void setSuccess();

    void setConfirmEnabled(boolean enabled);

    void updateRemark(String remark);

    void showPaymentDialog();

    void showConfirmDialog(String title, String message);

    void setCursorPosition(int position);

    void setAmountText(CharSequence text);
}
