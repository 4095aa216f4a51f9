/*
 * Click handlers of the set-password layout.
 */
package app.net;

/** Clicks of activity_settingpassword: back, and confirm the password. */
public interface PasswordPresenter {

    void back();

    void confirm();
}
