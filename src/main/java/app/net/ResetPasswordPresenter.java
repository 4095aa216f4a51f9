/*
 * The two actions the screen's buttons hand to the presenter.
 */
package app.net;

/** Clicks of activity_reset_passwords: back, and submit the new password. */
public interface ResetPasswordPresenter {

    void back();

    void submit();
}
