/*
 * The inflate calls add optional parts of the screen, and setUserMode flips between user-name and
 * phone entry.
 */
package app.net;

/** View of the register screen. */
public interface RegisterView extends BaseView {

    void inflateLogo();

    /** The user-name/phone switch, when all login types are open. */
    void inflateUserPhoneStub();

    void inflateSingleTitle(boolean userLogin);

    void setUserMode(boolean userMode);

    void goNext();

    void startCountdown(long time);

    void inflatePerfectTitle();
}
