/*
 * Lists the click handlers the user-information layout binds, one per tappable element.
 */
package app.net;

/** Clicks of the user-information screen (activity_user_information). */
public interface UserInfoViewModel {

    void back();

    void onAvatarClick();

    void onManClick();

    void onNameClick();

    void onWomanClick();

    void onSubmitClick();
}
