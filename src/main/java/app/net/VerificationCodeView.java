/*
 * Joins the SMS-code screen's view callbacks with its click handlers. One implementation therefore
 * serves both the presenter and the layout's bindings.
 */
package app.net;

/** The SMS-code screen: the countdown on its resend button, the check, and its two clicks. */
public interface VerificationCodeView extends BaseView, VerificationViewModel {

    /** The code is complete: check it. */
    void start();

    void setResendEnabled(boolean status);

    void setResendText(String msg);

    void onVerifySuccess(String phone, String code);
}
