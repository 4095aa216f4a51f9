/*
 * The presenter checks isReadyToNavigate, then sends the user to login, flagged as card login or
 * not, or to main.
 */
package app.net;

/**
 * The splash screen as its presenter sees it: whether it may route yet, and the two routes.
 */
public interface SplashView extends BaseView {

    boolean isReadyToNavigate();

    void navigateToLogin(boolean isCardLogin);

    void navigateToMain();
}
