/*
 * Two calls from the presenter: toggle the submit button, and leave once done.
 */
package app.net;

/** View of the card login's reset-password screen (after the SMS code). */
public interface ResetPasswordView extends BaseView {

    void setSubmitEnabled(boolean enabled);

    /** The password is reset: leave the screen. */
    void start();
}
