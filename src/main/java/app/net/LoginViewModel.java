/*
 * Click handlers bound from the password screen's layout: back, login, and the link under the
 * form.
 */
package app.net;

/** Clicks of the card login's password screen (activity_logininputpassword). */
public interface LoginViewModel {

    void back();

    void login();

    /** The link under the form: forgot the password, reset it by SMS. */
    void showAgreement();
}
