/*
 * Its one callback passes the screen a message string after the update.
 */
package app.net;

/** The change-login-password screen (UpdatePwdActivity). */
public interface UpdatePwdView extends BaseView {
    void onPasswordUpdated(String message);
}
