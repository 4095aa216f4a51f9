/*
 * Besides the user info it inherits, the presenter colours the three gender labels, shows the
 * avatar, sets selection and indicator backgrounds, toggles next and starts saving.
 */
package app.net;

/** The profile step of a new card account (lite SetInformationPresenter) and its clicks. */
public interface SetInformationView extends BaseView, UserInfoViewModel {

    void setManTextColor(int color);

    void setWomanTextColor(int color);

    void setSecretTextColor(int color);

    void showAvatar(String url);

    void setSelectionBackground(int imageID);

    void setIndicatorBackground(int id);

    void setNextEnabled(boolean status);

    void startSaveWay();
}
