/*
 * A view callback that receives the password string once the check has succeeded.
 */
package app.net;

/** View that asks for the login password before a protected step. */
public interface VerifyLoginView extends BaseView {

    void onPasswordVerified(String encryptedPassword);
}
